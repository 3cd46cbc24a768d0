package com.selvelio.dance.utils;

import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.bean.DanceLevelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * JsonListUtil.jsonToList as the screens use it: the banner list (decoded from the server or read
 * back from the "banner" cache) and the dance level types; the screens test the list's size, so
 * nothing to parse gives an empty list, while text that is not an array throws for their catch.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonListUtilTest {

    @Test
    public void jsonArrayBecomesOneBeanPerElementInOrder() {
        String banners = "[{\"id\":3,\"photo\":\"http://dance.example/b3.png\",\"url\":\"http://dance.example/v.mp4\",\"type\":\"1\"},"
                + "{\"id\":4,\"photo\":\"http://dance.example/b4.png\",\"url\":\"http://dance.example/news/4\",\"type\":\"0\"}]";

        List<BannerBean> list = JsonListUtil.jsonToList(banners, BannerBean.class);

        assertEquals(2, list.size());
        assertEquals(3, list.get(0).getId());
        assertEquals("http://dance.example/b3.png", list.get(0).getPhoto());
        assertEquals("http://dance.example/v.mp4", list.get(0).getUrl());
        assertEquals("1", list.get(0).getType());
        assertEquals(4, list.get(1).getId());
        assertEquals("http://dance.example/news/4", list.get(1).getUrl());

        // Nested lists inside each element are parsed too (searchDanceAllType answer).
        List<DanceLevelType> levels = JsonListUtil.jsonToList(
                "[{\"type\":\"初级\",\"danceTypes\":[{\"id\":5,\"type\":\"恰恰\"},{\"id\":6,\"type\":\"伦巴\"}]}]",
                DanceLevelType.class);
        assertEquals("初级", levels.get(0).getType());
        assertEquals(2, levels.get(0).getDanceTypes().size());
        assertEquals("伦巴", levels.get(0).getDanceTypes().get(1).getType());
    }

    @Test
    public void nothingToParseGivesAnEmptyList() {
        // "" is the "banner" default and what DeBase64Str returns for an answer without data.
        List<BannerBean> fromEmpty = JsonListUtil.jsonToList("", BannerBean.class);
        assertNotNull(fromEmpty);
        assertTrue(fromEmpty.isEmpty());
        assertTrue(JsonListUtil.jsonToList(null, BannerBean.class).isEmpty());
        assertTrue(JsonListUtil.jsonToList("[]", BannerBean.class).isEmpty());
    }

    @Test
    public void textThatIsNotAJsonArrayThrows() {
        assertThrows(RuntimeException.class,
                () -> JsonListUtil.jsonToList("{\"list\":[]}", BannerBean.class));
        assertThrows(RuntimeException.class,
                () -> JsonListUtil.jsonToList("[{\"id\":1,", BannerBean.class));
    }
}
