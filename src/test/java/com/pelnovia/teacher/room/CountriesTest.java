/*
 * Checks the Room country table and its entity from Java under Robolectric. One test drives the
 * DAO's suspend calls through runBlocking and reads the table as the first value of its Flow. The
 * other round-trips an entity through a Parcel.
 */
package com.pelnovia.teacher.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.pelnovia.teacher.room.daos.CountryDao;
import com.pelnovia.teacher.room.entities.CountriesEntity;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

    @Test
    public void upsertReplacesByCodeAndDeleteEmptiesTheTable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CountryDao dao = DBHelper.Companion.invoke(context).countryDao();
        // Clearing the table first makes the row count below depend only on the rows this test
        // inserts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.deleteCountries(c));
        // Each suspend DAO call runs from Java through runBlocking, with the lambda passing the
        // continuation c as the call's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.upsert(Arrays.asList(
                new CountriesEntity("IN", "India", 91, "in.png"),
                new CountriesEntity("US", "United States", 1, "us.png")), c));
        // Code "IN" already exists, so the upsert replaces that row instead of adding a third. The
        // table keeps 2 rows, and the India row now reads "Bharat" with "in2.png".
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.upsert(Arrays.asList(
                new CountriesEntity("IN", "Bharat", 91, "in2.png")), c));

        // first takes the Flow's first emission, which is the table's contents at that moment, and
        // returns it.
        List<CountriesEntity> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(dao.getAllCountries(), c));
        assertEquals(2, rows.size());
        assertTrue(rows.contains(new CountriesEntity("IN", "Bharat", 91, "in2.png")));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.deleteCountries(c));
        List<CountriesEntity> empty = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(dao.getAllCountries(), c));
        assertTrue(empty.isEmpty());
    }

    @Test
    public void entitySurvivesTheParcelTheCountryDialogUses() {
        CountriesEntity entity = new CountriesEntity("GB", "United Kingdom", 44, "gb.png");
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(Arrays.asList(entity));
        // This rewinds the parcel before reading. Without it, reading would begin after the data
        // just written.
        parcel.setDataPosition(0);
        List<CountriesEntity> read = parcel.createTypedArrayList(CountriesEntity.CREATOR);
        parcel.recycle();
        assertEquals(Arrays.asList(entity), read);
    }
}
