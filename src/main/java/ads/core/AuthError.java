/*
 * Carries an error kind as an int code and a description set by the constructor used: 1 with a
 * mute reason's description, 2 for the no-argument form, 3 with a TextHolder's text, or any code
 * with caller text. The description can be written as a JSON params object or used as a base URI
 * for query parameters.
 */
package ads.core;

import android.net.Uri;
import android.os.RemoteException;
import android.util.JsonWriter;

import com.google.android.gms.internal.ads.B6;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import app.ads.client.MuteThisAdReason;

import app.ads2.TextHolder;

import app.util.MessageFormatter;

public final class AuthError implements AdCallable {
  public AuthError() {
    errorType = 2;
    errorDescription = (String) B6.OooO00o.OooOo00();
  }

  public AuthError(final TextHolder request) {
    errorType = 3;
    errorDescription = request.text;
  }

  /**
   * Only type 4 changes the text, passing it to MessageFormatter.concat after "UnityScar"; every
   * other type keeps s as given.
   */
  public AuthError(String s, int errorType) {
    this.errorType = errorType;
    switch (errorType) {
      default:
        this.errorDescription = s;
        break;
      case 4:
        this.errorDescription = MessageFormatter.concat("UnityScar", s);
    }

  }

  public AuthError(MuteThisAdReason muteThisAdReason) {
    String description = null;
    this.errorType = 1;

    // If the remote call fails, the error is logged and the description stays null, so toString
    // then returns null.
    try {
      description = muteThisAdReason.getDescription();
    } catch (RemoteException e) {
      AdsLog.error("", e);
    }

    this.errorDescription = description;
  }

  @Override
  public void writeJson(final JsonWriter writer) throws IOException {
    final Object debugLogger = DebugLogger.INSTANCE;
    writer.name("params").beginObject();
    final String errorDescription = this.errorDescription;
    // With a null description the output is an empty object, "params": {}.
    if (errorDescription != null) {
      writer.name("error_description").value(errorDescription);
    }
    writer.endObject();
  }

  public String buildUrl(Map params) {
    // The description must parse as a URI, and each entry is appended in map iteration order, e.g.
    // base "a/b" with {k=v} gives "a/b?k=v". Keys and values must be Strings or the cast throws.
    Uri.Builder builder = Uri.parse(this.errorDescription).buildUpon();
    Iterator entries = params.entrySet().iterator();

    while (entries.hasNext()) {
      Map.Entry qp = (Map.Entry) entries.next();
      builder.appendQueryParameter((String) qp.getKey(), (String) qp.getValue());
    }

    return builder.build().toString();
  }

  @Override
  public String toString() {
    // Only type 1 prints its description; every other type uses Object's default form.
    switch (this.errorType) {
      default:
        return super.toString();
      case 1:
        return this.errorDescription;
    }
  }

  public final String errorDescription;
  public final int errorType;
}
