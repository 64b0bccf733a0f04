// Stand-in for Firestore's signed-in user (k6.e).
package k6

class e
