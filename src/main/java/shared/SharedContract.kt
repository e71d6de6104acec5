package shared

/**
 * Marks the helpers that several modules share; it asks nothing of them.
 */
interface SharedContract
