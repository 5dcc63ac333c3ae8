package pt.nos.net.utils;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;

public class DateHelperTest {

    @Test
    public void theUtcOfALocalTimeIsTheSameInstant() throws Exception {
        Date local = new Date(1577872800000L); // 2020-01-01 10:00 UTC
        assertEquals(local, DateHelper.localTimeToUtc(local));
    }
}
