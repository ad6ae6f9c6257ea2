/*
 * Sends a request body as an HTTP POST and returns an HttpResult whose errorCode is 0 on success,
 * a negative code for local failures, or the HTTP status for other responses. buildRequest turns a
 * URL and body into a RequestConfig, and sendRequest stamps the config's start time and hands it
 * to executeWithRetry. That loop cycles through the addresses of a RouteSet, follows redirects by
 * hand, reads the body into a bounded buffer, and fills a RequestLog for each attempt that goes to
 * ReportManager and the config's callback. The config's startTime, written first by sendRequest,
 * is what the total-time checks and reported times are measured from.
 */
package app.http;

import android.text.TextUtils;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.BasicHttpParams;

public final class HttpRequester
{
    /**
     * Entry point that never throws; any Throwable from the attempt loop, including errors,
     * becomes a fresh HttpResult with errorCode -19.
     */
    public static HttpResult sendRequest(RequestConfig config)
    {
        HttpResult result;
        try
        {
            // Must be set before executeWithRetry runs, since that method measures startDelay, the
            // totalTimeout check and totalTime from this value.
            config.startTime = System.currentTimeMillis();
            String startLog = "doRequest... key:" + config.key;
            Logger.debug();
            result = executeWithRetry(config);
            long costTime = System.currentTimeMillis() - config.startTime;
            String endLog = "endRequest... key:" + config.key + "costTime: " + costTime;
            Logger.debug();
        }
        catch (Throwable t)
        {
            result = new HttpResult();
            result.errorCode = -19;
        }
        return result;
    }

    public static RequestConfig buildRequest(String url, byte[] body)
        throws BadUrlException
    {
        try
        {
            URL parsedUrl = new URL(UrlUtils.normalize(url));
            RequestConfig config = new RequestConfig(parsedUrl.getHost(), new int[] { parsedUrl.getPort() });
            // HTTPS is decided from the raw url argument, not the normalized one, by a
            // case-insensitive prefix test.
            if ((!TextUtils.isEmpty(url)) && (url.toLowerCase().startsWith("https://")))
                config.isHttps = true;
            config.path = parsedUrl.getFile();
            config.body = body;
            return config;
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            // Callers get a checked BadUrlException carrying the original url rather than the
            // MalformedURLException.
            throw new BadUrlException("url format error:" + url);
        }
    }

    /**
     * Caps a single attempt by elapsed wall time: over 6000 ms on a fast network, otherwise over
     * 10000 ms; the finally block of the loop uses this to stop retrying after one slow attempt.
     */
    private static boolean isTimedOut(long startTime)
    {
        if (NetConfig.isFastNetwork())
            return System.currentTimeMillis() - startTime > 6000L;
        if (NetConfig.isMediumNetwork())
            return System.currentTimeMillis() - startTime > 10000L;
        return System.currentTimeMillis() - startTime > 10000L;
    }

    /**
     * Runs up to maxRetries + 1 counted attempts. Redirects are followed without counting, so one
     * call can make more HTTP requests than that. Returns as soon as a 200 is read without error,
     * a redirect may not be followed, memory runs out, or the finally block sees -4, -17 or a slow
     * attempt.
     */
    private static HttpResult executeWithRetry(RequestConfig config)
    {
        HttpResult result = new HttpResult();
        RouteSet routeSet = new RouteSet(config);
        List addresses = routeSet.addresses;
        String domain = routeSet.domain;
        int lastIndex = addresses.size() - 1;
        int addressCount = addresses.size();
        // Time spent between sendRequest stamping the start and this point, mostly building the
        // RouteSet; it is only recorded in each log.
        int startDelay = (int) (System.currentTimeMillis() - config.startTime);
        String jumpUrl = "";
        String contentType = "";
        boolean stop = false;
        // Once set by a redirect, isJump stays true for every later attempt of this call, which
        // changes how headers are applied.
        boolean isJump = false;
        int jumpCount = 0;
        int retry = 0;
        while (retry <= config.maxRetries && !stop)
        {
            long attemptStart = System.currentTimeMillis();
            result = new HttpResult();
            RequestLog log = new RequestLog();
            log.domain = domain;
            log.startDelay = startDelay;
            log.accessType = routeSet.accessType;
            // True when this is the last counted retry; a 200 response also sets it, and a final
            // attempt with a nonzero code is logged as failed.
            boolean finalAttempt = retry == config.maxRetries;
            DefaultHttpClient client = null;
            // stage of the attempt, reported together with an exception
            int stage = 2;
            try
            {
                // Addresses are tried round-robin: with 3 addresses, retries 0, 1, 2, 3 use
                // indexes 0, 1, 2, 0.
                int index = retry % addressCount;
                // Every address except the last in the list gets explicit Host and x-tx-host
                // headers carrying the configured host name.
                if (index < lastIndex)
                {
                    log.hostHeaderSet = true;
                    config.addHeader("Host", config.host);
                    config.addHeader("x-tx-host", config.host);
                }
                HostAddress address = (HostAddress) addresses.get(index);
                log.address = address;
                log.requestType = config.requestType;
                log.isHttps = config.isHttps;
                log.maxRetries = config.maxRetries;
                // When the overall totalTimeout has passed, this attempt switches to the last
                // address and stop ends the loop after it, whatever retries remain.
                if (System.currentTimeMillis() - config.startTime > config.totalTimeout)
                {
                    // overall time limit passed: use the last address and stop after this attempt
                    address = (HostAddress) addresses.get(addresses.size() - 1);
                    stop = true;
                    log.timedOut = true;
                }

                String url;
                // A pending redirect target replaces the address-based URL once; clearing jumpUrl
                // lets the finally block count the next attempt normally unless a new Location
                // arrives.
                if (!TextUtils.isEmpty(jumpUrl))
                {
                    log.jumpUrl = jumpUrl;
                    url = jumpUrl;
                    jumpUrl = null;
                }
                else
                {
                    if (config.isHttps)
                    {
                        if (address.port == -1)
                            url = "https://" + address.host;
                        else
                            url = "https://" + address.host + ":" + address.port;
                    }
                    else
                    {
                        if (address.port != -1)
                            url = "http://" + address.host + ":" + address.port;
                        else
                            url = "http://" + address.host;
                    }
                    String path = config.path;
                    if (!TextUtils.isEmpty(path))
                    {
                        if (path.startsWith("/"))
                            url = url + path;
                        else
                            url = url + "/" + path;
                    }
                    log.url = url;
                }

                stage = 3;
                String retryLog = "retry:" + retry + ",url:" + url + ",isJump:" + isJump + ",accessIP:" + address;
                Logger.info();
                HttpPost request = new HttpPost(url);
                Map<String, String> headers = new HashMap<>();
                headers.putAll(config.headers);
                // On non-redirect attempts the copied config headers are set, plus X-Online-Host
                // with the configured host when NetConfig.useOnlineHost is on; nothing is set when
                // the map is empty.
                if ((headers.size() > 0) && (!isJump))
                {
                    for (String name : headers.keySet())
                        request.setHeader(name, headers.get(name));
                    if (NetConfig.useOnlineHost)
                        request.setHeader("X-Online-Host", config.host);
                }
                request.setHeader("Halley-sdk", "sdk:" + DeviceInfo.getSdkVersion() + " key:" + config.key + "-" + retry);
                // After a redirect the headers are applied regardless of count, and X-Online-Host
                // names the host taken from the redirect URL instead of the configured one.
                if (isJump)
                {
                    for (String name : headers.keySet())
                        request.setHeader(name, headers.get(name));
                    if (NetConfig.useOnlineHost)
                        request.setHeader("X-Online-Host", UrlUtils.extractHost(url));
                }
                byte[] body = config.body;
                if ((body != null) && (body.length > 0))
                    request.setEntity(new ByteArrayEntity(body));

                stage = 4;
                BasicHttpParams params = new BasicHttpParams();
                // Automatic redirects are switched off so 3xx responses reach the code below,
                // which tracks jump counts and logs each hop.
                HttpClientParams.setRedirecting(params, false);
                DefaultHttpClient newClient = new DefaultHttpClient(params);
                NetConfig.applyProxy(newClient);
                int connectTimeout;
                int socketTimeout;
                // Timeouts in seconds by network class: fast 5/5, medium 10/10, slow 15 connect
                // and 10 socket, anything else 10/20; they are multiplied by 1000 for the
                // millisecond parameters.
                if (NetConfig.isFastNetwork())
                {
                    connectTimeout = 5;
                    socketTimeout = 5;
                }
                else if (NetConfig.isMediumNetwork())
                {
                    connectTimeout = 10;
                    socketTimeout = 10;
                }
                else if (!NetConfig.isSlowNetwork())
                {
                    connectTimeout = 10;
                    socketTimeout = 20;
                }
                else
                {
                    connectTimeout = 15;
                    socketTimeout = 10;
                }
                newClient.getParams().setParameter("http.connection.timeout", connectTimeout * 1000);
                newClient.getParams().setParameter("http.socket.timeout", socketTimeout * 1000);
                // The library's own retries are disabled, so every retry goes through this loop
                // and is logged.
                newClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));
                stage = 5;
                client = newClient;

                log.setupTime = (int) (System.currentTimeMillis() - attemptStart);
                long executeStart = System.currentTimeMillis();
                HttpResponse response = client.execute(request);
                result.connectTime = (int) (System.currentTimeMillis() - executeStart);
                stage = 6;
                String connectLog = "connectTime:" + result.connectTime;
                Logger.info();
                int statusCode = response.getStatusLine().getStatusCode();
                result.response = response;
                if (response != null)
                {
                    if (response.getFirstHeader("Content-Type") != null)
                        contentType = response.getFirstHeader("Content-Type").getValue();
                }
                log.connectTime = result.connectTime;
                stage = 7;

                // Only 200 counts as success; other 2xx codes fall to the final branch and are
                // returned as the status code.
                if (statusCode == 200)
                {
                    InputStream content = response.getEntity().getContent();
                    stage = 8;
                    // A 200 ends the retry sequence from the log's point of view, even if reading
                    // the body then fails.
                    finalAttempt = true;
                    // With readBody false the body is left unread in result.response for the
                    // caller.
                    if (config.readBody)
                    {
                        int bufferSize = config.bufferSize;
                        byte[] buffer;
                        try
                        {
                            buffer = new byte[bufferSize];
                        }
                        catch (OutOfMemoryError e)
                        {
                            e.printStackTrace();
                            try
                            {
                                content.close();
                            }
                            catch (Exception closeError)
                            {
                                closeError.printStackTrace();
                            }
                            result.errorCode = -8;
                            log.errorDetail = "OutOfMemory buffSize:" + bufferSize;
                            log.dataLength = bufferSize;
                            return result;
                        }
                        long readStart = System.currentTimeMillis();
                        int total = 0;
                        // Reads until the stream ends or the buffer is full; read may return fewer
                        // bytes than asked, so the offset advances by each read.
                        while (total < bufferSize)
                        {
                            int read = content.read(buffer, total, bufferSize - total);
                            if (read == -1)
                                break;
                            total += read;
                        }
                        stage = 9;
                        result.readTime = (int) (System.currentTimeMillis() - readStart);
                        log.readTime = result.readTime;
                        log.dataLength = total;
                        // A body exactly as long as the buffer is treated as too long: with
                        // bufferSize 1024, 500 bytes are copied into a 500-byte array with code 0,
                        // but 1024 bytes give -1 and no data.
                        if (total < bufferSize)
                        {
                            try
                            {
                                result.data = new byte[total];
                            }
                            catch (OutOfMemoryError e)
                            {
                                e.printStackTrace();
                                try
                                {
                                    content.close();
                                }
                                catch (Exception closeError)
                                {
                                    closeError.printStackTrace();
                                }
                                result.errorCode = -8;
                                log.errorDetail = "OutOfMemory buffSize:" + bufferSize;
                                return result;
                            }
                            System.arraycopy(buffer, 0, result.data, 0, total);
                            result.errorCode = 0;
                        }
                        else
                        {
                            // the buffer filled up completely, so the response may be longer than allowed
                            log.errorDetail = "Response data too long,size:" + total;
                            result.errorCode = -1;
                        }
                        try
                        {
                            content.close();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        Logger.debug();
                        result.errorCode = 0;
                    }
                    // Success returns from inside the try, so the finally block still logs,
                    // reports and possibly shuts the client down before the caller gets the
                    // result.
                    if (result.errorCode == 0)
                    {
                        log.failed = 0;
                        return result;
                    }
                }
                else if ((statusCode == 301) || (statusCode == 302) || (statusCode == 303) || (statusCode == 307))
                {
                    result.errorCode = -21;
                    stage = 10;
                    Header location = response.getFirstHeader("location");
                    if (location != null)
                    {
                        jumpUrl = location.getValue();
                        String jumpLog = "jumpUrl:" + jumpUrl;
                        Logger.debug();
                    }
                    log.redirected = true;
                    if (!TextUtils.isEmpty(jumpUrl))
                    {
                        // When redirects are not allowed the call ends here with -7 after logging
                        // this attempt.
                        if (!config.followRedirects)
                        {
                            Logger.debug();
                            result.errorCode = -7;
                            return result;
                        }
                    }
                    else
                    {
                        // A redirect without a usable Location gives -6 and counts as a normal
                        // retry, because jumpUrl is cleared.
                        result.errorCode = -6;
                        jumpUrl = null;
                    }
                    isJump = true;
                }
                else
                {
                    result.errorCode = statusCode;
                }
            }
            catch (Exception e)
            {
                Logger.error();
                log.errorType = e.getClass().getSimpleName();
                // The stage number shows how far the attempt got, e.g. "5 ..." means the failure
                // came from client.execute and "8 ..." from reading the body.
                log.errorDetail = stage + " " + UrlUtils.describeError(e);
                // Exception types map to codes only while the network is reported available;
                // otherwise every failure becomes -4, which also ends the loop in the finally
                // block. SocketException is tested after its subclasses so they keep their own
                // codes.
                if (NetConfig.isNetworkAvailable())
                {
                    if (e instanceof ConnectTimeoutException)
                        result.errorCode = -10;
                    else if (e instanceof SocketTimeoutException)
                        result.errorCode = -11;
                    else if (e instanceof NoHttpResponseException)
                        result.errorCode = -13;
                    else if (e instanceof UnknownHostException)
                        result.errorCode = -14;
                    else if (e instanceof HttpHostConnectException)
                        result.errorCode = -15;
                    else if (e instanceof IllegalArgumentException)
                        result.errorCode = -16;
                    else if (e instanceof IllegalStateException)
                        result.errorCode = -22;
                    else if (e instanceof SocketException)
                        result.errorCode = -12;
                    else
                        result.errorCode = -3;
                }
                else
                {
                    result.errorCode = -4;
                }
                // Any error text mentioning Permission overrides the mapped code with -18.
                if (log.errorDetail.contains("Permission"))
                    result.errorCode = -18;
            }
            finally
            {
                log.key = config.key + "-" + retry;
                log.retryIndex = retry;
                // a pending redirect is followed without using up a retry, at most 6 times in a row
                if (TextUtils.isEmpty(jumpUrl))
                {
                    retry++;
                    jumpCount = 0;
                }
                else if (++jumpCount > 6)
                {
                    retry++;
                    result.errorCode = -5;
                    jumpCount = 0;
                }
                // Reports only when an app key is set and no redirect is pending; the try/catch
                // keeps a failing reporter or callback from affecting the result.
                if ((!TextUtils.isEmpty(DeviceInfo.getAppKey())) && (result.errorCode != -21))
                {
                    result.totalTime = (int) (System.currentTimeMillis() - config.startTime);
                    log.errorCode = result.errorCode;
                    log.contentType = contentType;
                    log.totalTime = result.totalTime;
                    log.attemptTime = (int) (System.currentTimeMillis() - attemptStart);
                    log.jumpUrl = jumpUrl;
                    log.bodyLength = config.body != null ? config.body.length : 0L;
                    log.finalAttempt = finalAttempt;
                    if (finalAttempt && (log.errorCode != 0))
                        log.failed = 1;
                    log.tag = config.tag;
                    try
                    {
                        ReportManager.getInstance().report(new ReportEvent(log));
                        config.onRequestLog(log);
                        String reportedHost = log.address.host;
                        log.toString();
                        String reportedKey = log.key;
                        log.toString();
                        Logger.debug();
                    }
                    catch (Throwable t)
                    {
                        t.printStackTrace();
                    }
                }
                // The connection manager is shut down when the body was already read or the
                // attempt failed; with readBody off and success it stays open, so result.response
                // can still be read.
                if ((client != null) && (config.readBody || (result.errorCode != 0)))
                    client.getConnectionManager().shutdown();
                // No network (-4), -17, or a single attempt slower than isTimedOut's limit ends
                // the call at once with this attempt's result.
                if ((result.errorCode == -4) || (result.errorCode == -17) || isTimedOut(attemptStart))
                    return result;
            }
        }
        // Reached when retries run out or stop was set; the result is the last attempt's, for
        // example a 404 status or a timeout code.
        return result;
    }
}
