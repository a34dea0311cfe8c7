/*
 * Reads a whole HttpEntity into memory and decodes it with the given charset, reporting progress
 * after each read to an optional listener; a null entity yields null.
 */
package com.zalrivel.pay.sdk.app.common.b.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public class StringDownloader
{
  public Object readString(HttpEntity entity, ProgressListener listener, String charsetName) throws IOException
  {
    if (entity == null)
      return null;
    ByteArrayOutputStream outstream = new ByteArrayOutputStream();
    // The char literal widens to 1024, the buffer length. Reading stops only at end of stream, not
    // at the content length, which may be negative and is passed to the listener as it is.
    byte[] tmp = new byte['Ѐ'];
    long totalSize = entity.getContentLength();
    long currentSize = 0L;
    InputStream instream = entity.getContent();
    try
    {
    while (true)
    {
      int l = instream.read(tmp);
      if (l == -1)
        break;
      outstream.write(tmp, 0, l);
      currentSize += l;
      if (listener != null)
      {
        listener.onProgress(totalSize, currentSize, false);
      }
     
    }
    if (listener != null)
    {
  	  listener.onProgress(totalSize, currentSize, true);
    }
    
    byte[] result = outstream.toByteArray();
    outstream.close();
    return new String(result, charsetName);
    }
    finally
    {
      instream.close();
    }
  }
}
