/*
 * Stand-in for the installer runtime's screen type, which the screen condition scripts receive.
 */
package com.install4j.api.screens;

public interface InstallerScreen {
}
