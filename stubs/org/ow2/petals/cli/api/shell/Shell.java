// Stand-in, for the tests only, for the host shell's type from the API of the CLI that loads this extension; the tests
// call none of its members.
package org.ow2.petals.cli.api.shell;

public interface Shell {
}
