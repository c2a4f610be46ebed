/*
 * Checks that BasicPojo records the ids removed from each detail list separately and that pojos
 * with equal ids hash alike.
 */
package novelty.datacontrol.pojo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class BasicPojoTest {

	private static BasicPojo pojo(Long id) {
		BasicPojo p = new BasicPojo();
		p.setId(id);
		return p;
	}

	@Test
	void tracksTheIdsRemovedFromADetailList() {
		BasicPojo parent = pojo(1L);
		// fresh has no id, so removing it must not add anything to the removed ids.
		BasicPojo first = pojo(10L), second = pojo(11L), fresh = pojo(null);
		List<BasicPojo> details = new ArrayList<>(Arrays.asList(first, second, fresh));

		// Removal is matched by id, not identity: a new pojo with id 10 removes first.
		assertNotNull(parent.removeAtDetail(pojo(10L), details));
		assertSame(fresh, parent.removeAtDetail(fresh, details));
		assertEquals(Arrays.asList(10L), parent.getRemovedMap().get(details));

		// Adding first back takes 10 out of the removed ids, leaving an empty list rather than no
		// entry.
		assertSame(first, parent.addAtDetail(first, details));
		assertEquals(Arrays.asList(), parent.getRemovedMap().get(details));

		// The list is now [second, first], so it removes 2 pojos and records their ids in list
		// order, 11 then 10.
		assertEquals(2, parent.removeAllAtDetail(details));
		assertTrue(details.isEmpty());
		assertEquals(Arrays.asList(11L, 10L), parent.getRemovedMap().get(details));
		// first is no longer in the list, so removing it returns null.
		assertNull(parent.removeAtDetail(first, details));
	}

	@Test
	void keepsTheRemovedIdsOfEachDetailListApart() {
		// Removed ids are kept per list instance, so photos and parts each get only their own ids.
		BasicPojo parent = pojo(1L);
		List<BasicPojo> photos = new ArrayList<>(Arrays.asList(pojo(20L)));
		List<BasicPojo> parts = new ArrayList<>(Arrays.asList(pojo(30L), pojo(31L)));
		parent.removeAtDetail(pojo(20L), photos);
		parent.removeAtDetail(pojo(30L), parts);
		parent.removeAtDetail(pojo(31L), parts);
		assertEquals(Arrays.asList(20L), parent.getRemovedMap().get(photos));
		assertEquals(Arrays.asList(30L, 31L), parent.getRemovedMap().get(parts));
	}

	@Test
	void pojosWithTheSameIdHashAlike() {
		// Two distinct pojos with id 5 collapse to one entry, so equality and hashing follow the
		// id.
		assertEquals(1, new HashSet<>(Arrays.asList(pojo(5L), pojo(5L))).size());
	}
}
