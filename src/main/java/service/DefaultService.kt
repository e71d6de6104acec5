package service

/**
 * The instance that login.ServiceFactory's case 3 creates. No file calls a member of it.
 */
class DefaultService
