/*
 * Gson token that keeps GetPopularBookResponse's full type so responses can be parsed.
 */
package com.teltavik.book.story.search

import com.teltavik.book.story.export.data.GetPopularBookResponse
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PopularBookResponseTypeToken : GsonTypeToken<GetPopularBookResponse>()
