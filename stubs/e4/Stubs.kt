// Stand-in for Firebase's app (e4.j_2).
package e4

class j_2
