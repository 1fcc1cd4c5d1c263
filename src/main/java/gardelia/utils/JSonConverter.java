/*
 * Converts objects to and from JSON text with Jackson, building a new ObjectMapper on every call,
 * so neither method keeps configuration between calls.
 */
package gardelia.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.util.Locale;
import java.util.TimeZone;

public class JSonConverter {
    
    public static String toJson(Object parametros) throws Exception{
        String json = "";
        ObjectMapper objectMapper = new ObjectMapper();
        // Convert the object to a JSON string
        json = objectMapper.writeValueAsString(parametros);
        return json;
    }
    
    
    public static Object toObject(Class t, String json) throws Exception{
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // For readValue, this format parses date strings, and a date without an explicit offset is
        // read as GMT-3.
        objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));
        Object x =  objectMapper.readValue(json, t);
        return x;
    }
   
    
}
