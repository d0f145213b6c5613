package app.net;

/** The body of a Response. */
public class ResponseBody {
}
