/*
 * Declares nine rank constants; their declaration order fixes each constant's ordinal.
 */
package me.ObsaNia.Main;

public enum AllRanks {
	
	SILVER,
	GOLD, 
	GUARDIAN, 
	LEGENDARY, 
	SUPREME, 
	GLOBAL, 
	MASTER, 
	HACKER, 
	GERMAN;
}
