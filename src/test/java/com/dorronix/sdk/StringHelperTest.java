/*
 * Checks StringHelper's date, join-formatting and emptiness helpers with JUnit, comparing each
 * helper's return against a fixed or run-time expected value.
 */
package com.dorronix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class StringHelperTest {

    @Test
    public void todayDateStringIsTodayAsYearMonthDay() {
        // BASIC_ISO_DATE yields eight digits, yyyyMMdd, with no separators, so the helper must
        // match that exact layout.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE),
                StringHelper.todayDateString());
    }

    @Test
    public void formatsJoinValues() {
        assertEquals("5|x", StringHelper.formatPipeValue(5, "x"));
        assertEquals("TAG : t , MSG : m", StringHelper.formatTagMessage("t", "m"));
    }

    @Test
    public void isNonEmpty() {
        assertFalse(StringHelper.isNonEmpty(null));
        // Null and empty both count as empty, and a single character is enough.
        assertFalse(StringHelper.isNonEmpty(""));
        assertTrue(StringHelper.isNonEmpty("a"));
    }
}
