/*
 * Round-trips an object holding a Date through JSonConverter and reads a date written without a
 * time.
 */
package gardelia.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.Date;

import org.junit.jupiter.api.Test;

class JSonConverterTest {

    /**
     * Public and static with public fields, so the converter can create it and reach its fields
     * without accessors.
     */
    public static class Item {
        public String nome;
        public Date data;
    }

    @Test
    void toJsonEToObjectComData() throws Exception {
        Item i = new Item();
        i.nome = "amostra";
        i.data = Date.from(Instant.parse("2024-01-15T13:30:00Z"));
        Item volta = (Item) JSonConverter.toObject(Item.class, JSonConverter.toJson(i));
        assertEquals("amostra", volta.nome);
        assertEquals(i.data, volta.data);
        // a plain date is read at midnight in GMT-3
        Item d = (Item) JSonConverter.toObject(Item.class, "{\"data\":\"2024-01-15\"}");
        assertEquals(Instant.parse("2024-01-15T03:00:00Z"), d.data.toInstant());
    }
}
