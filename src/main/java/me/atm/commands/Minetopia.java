/*
 * Declares a class with no fields or methods; nothing here runs.
 */
package me.atm.commands;

public class Minetopia {

}
