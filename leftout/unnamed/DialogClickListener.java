// Left out of the build from src/main/java/unnamed/DialogClickListener.java: ExoPlayer TrackSelectionDialogBuilder library lambda case (default) calling an obfuscated member; no app caller uses that kind
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) first, (TrackSelectionView) second, dialog, which);
