/*
 * Checks that SDK model objects come back unchanged from an Android Parcel, with Robolectric
 * supplying Parcel and Bundle on the JVM. Most tests go through roundTrip. It parses a JSON sample
 * with Gson, writes the result to a fresh Parcel and rewinds it. It then rebuilds the object with
 * the type's CREATOR and asserts both that every byte was read and that the copy is equal. Each
 * test then reads one deeply nested field, showing the nested type was carried along too. The
 * ErrorData test instead puts the object in a Bundle and reads it back by key.
 */
package com.caldevio.sdk.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar;
import com.caldevio.sdk.model.subjectChapters.ChaptersItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each model comes from its JSON, goes through a Parcel with its own writeToParcel and CREATOR,
 * and must come back equal, with the whole parcel read.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelChainsTest {

    /**
     * Gson fills fields by reflection, so a sample needs only the keys a test cares about; fields
     * left out keep their defaults and must still write and read in step. The final equality uses
     * T's equals, so it proves only as much as that method compares.
     */
    private static <T extends Parcelable> T roundTrip(String json, Class<T> type, Parcelable.Creator<T> creator) {
        T value = new Gson().fromJson(json, type);
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, the CREATOR would
        // start reading past the last written value instead of at the first.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // Catches a writer and reader that disagree on fields: if writeToParcel wrote 20 bytes and
        // createFromParcel read only 16, position 16 differs from size 20. It must run before
        // recycle, which gives the parcel's storage back.
        assertEquals("bytes left unread", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        assertEquals(value, read);
        return read;
    }

    @Test
    public void errorDataComesBackFromABundleWithItsDetails() {
        Bundle bundle = new Bundle();
        // The Bundle holds the object as a Parcelable under a key, so the Bundle's own write sends
        // it through ErrorData's parcel code.
        bundle.putParcelable("error", new Gson().fromJson("{\"code\":409,\"message\":\"Taken\","
                + "\"details\":{\"phoneNumber\":\"9876543210\"}}", ErrorData.class));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find ErrorData and its CREATOR when the entry is read
        // back.
        Bundle read = parcel.readBundle(ErrorData.class.getClassLoader());
        parcel.recycle();
        assertEquals("9876543210", ((ErrorData) read.getParcelable("error")).details.getPhoneNumber());
    }

    @Test
    public void coursesItemKeepsItsCourseInfo() {
        CoursesItem read = roundTrip("{\"status\":true,\"enrollmentMode\":\"self\","
                + "\"courseInfo\":{\"id\":7,\"name\":\"Physics\"}}", CoursesItem.class, CoursesItem.CREATOR);
        // Relies on CourseInfo's two-argument constructor setting id and name, and on its equals
        // comparing them.
        assertEquals(new CourseInfo(7, "Physics"), read.getCourseInfo());
    }

    @Test
    public void activePackagesKeepItsResponseItems() {
        // The response array ends with a null element, so the list's parcel code has to write and
        // read a null entry while the first item keeps its name.
        ActivePackages read = roundTrip("{\"response\":[{\"saleAmount\":499.0,\"name\":\"Gold\",\"id\":11,"
                + "\"isRecurring\":true},null],\"status\":true}", ActivePackages.class, ActivePackages.CREATOR);
        assertEquals("Gold", read.getResponse().get(0).getName());
    }

    @Test
    public void eventEnrollmentKeepsItsAttributes() {
        // The events package's Enrollment is named in full; its attributes object has six string
        // fields, of which the pincode is checked.
        com.caldevio.sdk.model.events.Enrollment read = roundTrip("{\"enrollmentDate\":1700000000000,"
                + "\"attributes\":{\"city\":\"Pune\",\"board\":\"CBSE\",\"pincode\":\"411001\",\"district\":\"Pune\","
                + "\"state\":\"MH\",\"country\":\"IN\"},\"promoEventId\":5,\"isEnrolled\":true,\"userId\":9}",
                com.caldevio.sdk.model.events.Enrollment.class, com.caldevio.sdk.model.events.Enrollment.CREATOR);
        assertEquals("411001", read.getAttributes().getPincode());
    }

    @Test
    public void paymentPackageListItemKeepsPackageInfoAndGateway() {
        // Two levels of lists, then a master whose attributes are keyed by snake-case JSON names;
        // each attribute carries a dataType and a string value, even the one typed int.
        com.caldevio.sdk.model.payment.packageList.ResponseItem read = roundTrip("{\"packageInfo\":[{"
                + "\"packages\":[{\"name\":\"Monthly\",\"id\":4,\"listPrice\":999.0}],"
                + "\"master\":{\"name\":\"Gold\",\"id\":2,\"attributes\":{"
                + "\"razorpay_plan_id\":{\"dataType\":\"string\",\"value\":\"plan_1\"},"
                + "\"total_recurrence_count\":{\"dataType\":\"int\",\"value\":\"12\"}}}}],"
                + "\"gateway\":{\"code\":\"card\",\"name\":\"Card\"}}",
                com.caldevio.sdk.model.payment.packageList.ResponseItem.class,
                com.caldevio.sdk.model.payment.packageList.ResponseItem.CREATOR);
        assertEquals("plan_1", read.getPackageInfo().get(0).getMaster().getAttributes().getRazorpayPlanId().getValue());
        assertEquals("card", read.getGateway().getCode());
    }

    @Test
    public void chapterKeepsItsStats() {
        ChaptersItem read = roundTrip("{\"id\":3,\"title\":\"Optics\",\"status\":\"active\","
                + "\"stats\":{\"videoCount\":4,\"chapterId\":3}}", ChaptersItem.class, ChaptersItem.CREATOR);
        // The expected value is boxed so the call resolves to assertEquals(Object, Object); a bare
        // int against the Integer getter would be ambiguous between the long and Object overloads.
        assertEquals(Integer.valueOf(4), read.getStats().getVideoCount());
    }

    @Test
    public void videoContentDetailsKeepItsVideoContent() {
        com.caldevio.sdk.model.videoContentDetails.Response read = roundTrip("{\"videoContent\":{"
                + "\"name\":\"Lens\",\"videoContentId\":8,\"durationInSec\":600}}",
                com.caldevio.sdk.model.videoContentDetails.Response.class,
                com.caldevio.sdk.model.videoContentDetails.Response.CREATOR);
        assertEquals("Lens", read.getVideoContent().getName());
    }

    @Test
    public void courseCalendarKeepsItsEventsWithChapterAndContent() {
        // The deepest sample: one event holds a subject, a chapter with stats, and content with
        // info and a teacher, so the parcel code of each of these nested types runs in one pass.
        GetCourseCalendar read = roundTrip("{\"response\":{\"name\":\"Week 1\",\"events\":[{\"id\":1,"
                + "\"name\":\"Live\",\"scheduledStartTime\":1700000000000,\"subject\":{\"id\":2,\"name\":\"Physics\"},"
                + "\"chapter\":{\"id\":3,\"title\":\"Optics\",\"stats\":{\"videoCount\":4}},"
                + "\"content\":{\"contentId\":5,\"info\":{\"subType\":\"practice\",\"dueDate\":1700},"
                + "\"teacher\":{\"id\":6,\"name\":\"Rao\"}}}]},\"status\":true}",
                GetCourseCalendar.class, GetCourseCalendar.CREATOR);
        assertEquals("Rao", read.getResponse().getEvents().get(0).getContent().getTeacher().getName());
    }
}
