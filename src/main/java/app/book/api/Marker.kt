package app.book.api

/**
 * 标记接口，不需要代码做任何处理
 */
public interface Marker
