// Stand-in for an obfuscated Firebase dependency (u6.e) that a component gets through a provider.
package u6

class e
