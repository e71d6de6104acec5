package auth

/**
 * The login helper that DeferredStartupTask case 2 creates on first use; callers only hold it.
 */
class LoginDelegate
