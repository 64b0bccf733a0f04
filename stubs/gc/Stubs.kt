// Stand-in for an obfuscated helper (gc.a_2) that the VAST wrapper resolution is handed.
package gc

class a_2
