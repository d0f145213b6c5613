package tabs;

/** Custom Tabs type handed through to the ads service; the app uses it only as a type. */
public class TabsSession {
}
