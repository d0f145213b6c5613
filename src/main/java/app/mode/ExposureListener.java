package app.mode;

import app.web.BaseTask;

// OMID ad session; task publishes its state to the session's web view.
public class ExposureListener {
    public BaseTask task;
}
