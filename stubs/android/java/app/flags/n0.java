// Our stand-in for a shrunk enum of the analytics SDK's internals (name app.flags.n0; served under no such name):
// CommonUtils only reads a constant's name(); no file names a constant.
package app.flags;

public enum n0 {
}
