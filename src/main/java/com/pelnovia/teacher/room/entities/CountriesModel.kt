/*
 * Pairs a list of possibly null country rows with a status flag.
 */
package com.pelnovia.teacher.room.entities

data class CountriesModel(
        val countriesEntity: List<CountriesEntity?>,
        val status: Boolean
)
