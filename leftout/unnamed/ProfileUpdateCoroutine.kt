// Left out of the build from src/main/java/unnamed/ProfileUpdateCoroutine.kt: UpdateProfileRequest has no email field (the line sent the phone value as email)
            email = reqEmail,
