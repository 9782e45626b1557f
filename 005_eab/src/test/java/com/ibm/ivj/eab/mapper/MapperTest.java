/*
 * Runs a mapper through a CommunicationCommand whose host is a proxy Communication that writes the
 * input number plus one into the output. The mapper fills the one-int input from a request bean
 * and turns the output number into a Customer. That Customer is cached in the mapper's context
 * under its class and number, so a second execution hands back the same bean.
 */
package com.ibm.ivj.eab.mapper;

import static org.junit.Assert.*;

import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.ivj.eab.command.CommunicationCommand;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Enumeration;
import org.junit.Test;

public class MapperTest {
	public static class Customer {
		int id;
	}

	/** Maps a customer into the request and the reply's customer number back to a shared bean. */
	static class CustomerMapper extends Mapper {
		Customer request;
		public void mapFromOutputBeans(Object input) {
			((int[]) input)[0] = request.id;
		}
		public Enumeration mapToOutputBeans(Object output) {
			int id = ((int[]) output)[0];
			// The lookup is keyed by class and number. On the first execution it finds nothing, so
			// the new bean is created and placed under (Customer, id).
			Customer c = (Customer) resolveBeanFromContext(Customer.class, id);
			if (c == null) {
				c = new Customer();
				c.id = id;
				placeBeanInContext(Customer.class, id, c);
			}
			return Collections.enumeration(Collections.singletonList(c));
		}
	}

	@Test
	public void mapsBeansThroughACommandAndSharesThemThroughTheCache() {
		// the host answers with the customer number it was sent, plus one
		Communication host = (Communication) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Communication.class }, (p, m, a) -> {
			if (m.getName().equals("execute"))
				((int[]) a[2])[0] = ((int[]) a[1])[0] + 1;
			return null;
		});
		CommunicationCommand command = new CommunicationCommand();
		command.setConnectionSpec(() -> host);
		command.setInteractionSpec(new com.ibm.connector.InteractionSpec() {});
		int[] input = new int[1], output = new int[1];
		command.setInput(input);
		command.setOutput(output);
		CustomerMapper mapper = new CustomerMapper();
		mapper.request = new Customer();
		mapper.request.id = 41;
		// The same mapper is associated with both records. Per the test's assertions, the input is
		// filled from the request and the output is turned into beans.
		command.getMappingHelper().addObjectMapperAssociation(input, mapper);
		command.getMappingHelper().addObjectMapperAssociation(output, mapper);

		command.execute();
		// The host only reads the input, so it still holds the mapped request id.
		assertEquals(41, input[0]);
		Customer first = (Customer) command.getMappedObjects().nextElement();
		assertEquals(42, first.id);

		command.execute();
		Enumeration mapped = command.getMappedObjects();
		// The second execution again produces 42, and resolveBeanFromContext returns the first
		// bean instead of a new one.
		assertSame(first, mapped.nextElement());
		assertFalse(mapped.hasMoreElements());
		// a bean of another class is never handed out for the same key
		assertNull(mapper.resolveBeanFromContext(String.class, 42));
	}
}
