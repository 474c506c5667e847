// Left out of the build from src/main/java/unnamed/CallbackRunner.kt: else branch calling the WebRTC library lambda SurfaceTextureHelper.b (no public form)
            else -> SurfaceTextureHelper.b(target as SurfaceTextureHelper, value)
