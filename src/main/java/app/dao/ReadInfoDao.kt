package app.dao

/**
 * DAO of the ReadInfo table; no queries are declared on it yet.
 */
interface ReadInfoDao
