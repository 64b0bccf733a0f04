/*
 * Declares LocalStore, an empty class with no members.
 */
package divstorage

class LocalStore
