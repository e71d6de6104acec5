/*
 * Declares operations to read all, insert, count and delete every CountryLangEntity entry.
 */
package app.dao

import com.teltavik.book.base.local.data.CountryLangEntity

interface CountryLangDao {
  fun getAll(): ArrayList<CountryLangEntity>

  fun insert(countryLangs: CountryLangEntity)

  fun count(): Int

  fun deleteAll()
}
