/*
 * Final subclass of Task with no members, usable wherever a Task is expected.
 */
package app.ui;

import app.tasks.Task;

public final class KeyWidget extends Task {
}
