package me.atm.menu;

/**
 * Empty class with no fields, methods or command handling; Main only creates it.
 */
public class Money {

}
