/*
 * Stand-in for the installer runtime's action type, which the action condition scripts receive.
 */
package com.install4j.api.actions;

public interface InstallAction {
}
