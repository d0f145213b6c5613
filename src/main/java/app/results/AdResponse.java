package app.results;

// The response handed to app.ui.ResultCallback; callers read no member of it.
public class AdResponse {
}
