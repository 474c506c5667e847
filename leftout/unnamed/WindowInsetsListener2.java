// Left out of the build from src/main/java/unnamed/WindowInsetsListener2.java: library lambdas (media3, material internals, datatransport CctTransportBackend) calling obfuscated/private library members or library copies; no app code uses them. Also the original implements clause and the unused static reads of missing fields.
public final class WindowInsetsListener2 implements ViewPredicate, WindowInsetsListener3, UiCallback, DefaultTrackSelector.TrackInfo.Factory, RequirementsWatcher.Listener, ViewCallback, OnSuccessListener, OnFailureListener, BinarySearchSeeker.SeekTimestampConverter, Converter, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, StateCallback {
    @Override
    public Object apply(final Object o) {
        return ((FragmentedMp4Extractor)target).modifyTrack((Track)o);
    }
    @Override
    public boolean test(final View view) {
        final BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView)target;
        final int dragHandleConstant = BottomSheetDragHandleView.l;
        return bottomSheetDragHandleView.c();
    }
    @Override
    public List create(final int rendererIndex, final TrackGroup trackGroup, final int[] formatSupports) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)target, rendererIndex, trackGroup, formatSupports);
    }
    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(final ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)target, definition);
    }
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory)target, playerId);
    }
    /**
     * Posts the encoded log request as gzipped JSON and maps the outcome to a BackendResponse.
     * Connection failures map to 500 and encoding or write failures to 400, both with a wait of 0.
     * A 301, 302 or 307 comes back with its Location URL. Any other non-200 code is returned as is
     * with a wait of 0, and only a 200 body is parsed for nextRequestWaitMillis.
     */
    public BackendResponse sendRequest(final ConnectivityHolder request) throws IOException {
        final TransportBackend backend = (TransportBackend)target;
        final URL url = (URL)request.url;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
        // Timeouts are in milliseconds: 30 s to connect and 130 s to read.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; the 301/302/307 branch below hands the Location back to
        // the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        final String apiKey = (String)request.apiKey;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // getOutputStream opens the connection, so an unreachable host surfaces here as
        // ConnectException or UnknownHostException. Resources close in reverse order, so the gzip
        // stream writes its trailer before the raw stream closes.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            final JsonRequestEncoder encoder = backend.encoder;
            final LogRequest logRequest = (LogRequest)request.body;
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            final EncoderRegistry registry = (EncoderRegistry)encoder.config;
            final TypefaceHolder encoderContext = new TypefaceHolder(writer, registry.customEncoders, registry.builtInEncoders, registry.defaultEncoder, registry.ready);
            encoderContext.encode(logRequest);
            encoderContext.finish();
            // This flush runs inside the try, before the gzip stream is closed.
            encoderContext.jsonWriter.flush();
        }
        catch (ConnectException | UnknownHostException ex) {
            ImageLoader.error("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
            return new BackendResponse(500, null, 0L);
        }
        catch (CodecRuntimeException | IOException ex) {
            ImageLoader.error("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
            return new BackendResponse(400, null, 0L);
        }
        // The request has been fully written at this point; reading the code waits for the
        // server's reply.
        final int responseCode = httpURLConnection.getResponseCode();
        final Integer statusCode = responseCode;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", statusCode));
        }
        ImageLoader.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        ImageLoader.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            // The body is gunzipped only when the server labels it gzip; otherwise the raw stream
            // is parsed.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                final long nextRequestWaitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
                return new BackendResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
        final String headerField = httpURLConnection.getHeaderField("Location");
        return new BackendResponse(responseCode, new URL(headerField), 0L);
    }
    @Override
    public void onProgress(final long requestLength, final long bytesCached, final long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader)target, requestLength, bytesCached, newBytesCached);
    }
    @Override
    public void onRequirementsStateChanged(final RequirementsWatcher requirementsWatcher, final int notMetRequirements) {
        DownloadManager.a((DownloadManager)target, requirementsWatcher, notMetRequirements);
    }
    @Override
    public void onTouchExplorationStateChanged(final boolean enabled) {
        final byte kind = this.kind; final Object tgt = target;
        switch (kind) { default: { final SearchBar searchBar = (SearchBar)tgt;
                    final int searchBarConstant = SearchBar.o0;
                    searchBar.setFocusableInTouchMode(enabled);
                    break; } case 7: { final AlphaHolder alphaHolder = (AlphaHolder)tgt;
                    final TextView editText = alphaHolder.editText;
                    // This applies only to a non-editable field, where input type 0 is TYPE_NULL.
                    // Importance 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the icon is
                    // hidden from accessibility while touch exploration is on.
                    if (editText != null && editText.getInputType() == 0) {
                        final CheckableImageButton iconButton = alphaHolder.iconButton;
                        final int importance = enabled ? 2 : 1;
                        final WeakHashMap viewStore = ViewPropertyStore.store;
                        ViewPostHelper.setAccessibilityImportance(iconButton, importance);
                        break;
                    }
                    break; } }
    }
    @Override
    public long timeUsToTargetTime(final long timeUs) {
        return ((FlacStreamMetadata)target).getSampleNumber(timeUs);
    }
                    final int stable = NotificationsActivity.stable;
                    final int stable = PostDetailActivity.stable;
                    final int stable = SavedPostsActivity.stable;
                final boolean active = CallActivity.active;
                final int stable = MediaStagerActivity.stable;
                final int stable = ShareMediaPreviewActivity.stable;
                final int stable = PulseViewerActivity.stable;
                final int stable = ShareTargetActivity.stable;
