package com.teltavik.book.story.main.home.recommend

import app.book.api.ChoiceKeywordResult
import app.json.GsonTypeToken

/**
 * Captures ChoiceKeywordResult as the reified type Gson deserializes the response into.
 */
class PreloadTypeTokenN : GsonTypeToken<ChoiceKeywordResult>()
