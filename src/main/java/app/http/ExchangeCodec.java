/*
 * Declares each step of one HTTP exchange: writing request headers, supplying a sink for a request
 * body of a given length, flushing and finishing the request, reading response headers, opening
 * the response body, and cancelling.
 */
package app.http;

import java.io.IOException;
import java.net.ProtocolException;

import app.errors.ResponseException;
import app.io.Sink;
import app.net.AdListener;
import app.net.Response;
import app.net.ResponseBody;
import app.net.ResponseBuilder;

public interface ExchangeCodec {
  
  Sink createRequestBody(AdListener request, long contentLength);
  
  void writeRequestHeaders(AdListener request) throws IOException;
  
  void flushRequest();
  
  void finishRequest();
  
  ResponseBuilder readResponseHeaders(boolean expectContinue) throws ProtocolException, ResponseException;
  
  ResponseBody openResponseBody(Response response);
  
  void cancel();
}
