package launcher;

import android.content.Intent;

/** What an ad click-through opens: a preset intent, or a URL with optional type and target. */
public final class OverlayIntentData {
    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
    public boolean launchForResult;
    public OverlayCallback callback;
}
