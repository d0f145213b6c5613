package app.tasks;

// Concrete base of the app.ui widget markers; they add no members.
public class Task {
}
