package actions;

import static actions.OrderEntryTest.has;

import com.ibm.connector2.iseries.pgmcall.ISeriesPgmCallConnectionFactory;
import com.ibm.jca.idtoken.ManagedConnectionFactoryImpl;

import javax.resource.spi.ConnectionManager;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;

import org.junit.After;
import org.junit.Test;

/** The program-call and message variants web.xml selects, each in an application started with them. */
public class VariantsTest {

    @After
    public void stop() throws Exception {
        OrderEntryTest.stop();
    }

    @Test
    public void messageTextsComeFromTheHostMessageFile() throws Exception {
        OrderEntryTest.start("WDT_USEISERIESMSGF", "true", "WDT_MSGRESOURCE", "OELIB/OEMSGF");
        has(new OrderEntryTest.Browser().order("99999"), "Customer number not found");
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        b.order("00001");
        has(b.add("55555", "1"), "Part number not found");
    }

    @Test
    public void anEncodedPasswordSignsOn() throws Exception {
        OrderEntryTest.start("WDT_PASSWORDENCODING_ENABLE", "true", "WDT_PASSWORD", "osT>yy");
        has(new OrderEntryTest.Browser().order("00001"), "Harbor Supply Co.");
    }

    @Test
    public void theJcaBranchCallsThroughTheConnectionFactoryInJndi() throws Exception {
        OrderEntryTest.start("eis/OrderEntry", new ISeriesPgmCallConnectionFactory("localhost", "OEUSER", "OEPASS"),
            "WDT_USEPGMCALLJCA", "true", "WDT_PASSWORD", "WRONG");
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        has(b.order("00001"), "Harbor Supply Co.");
        has(b.add("10005", "3"), "Item added", "Hinge 75 mm");
    }

    @Test
    public void singleSignOnCallsAsTheWebUserWithATokenFromTheDirectory() throws Exception {
        ManagedConnectionFactoryImpl adapter = new ManagedConnectionFactoryImpl();
        adapter.setLdapHostName("localhost");
        adapter.setEimDomainName("OrderEntry");
        adapter.setSourceRegistryName("WebUsers");
        // The container's part: the signed-on Web user as the Subject's principal, the directory sign-on as its credential.
        ConnectionManager container = (m, info) -> {
            Subject subject = new Subject();
            subject.getPrincipals().add(() -> "oeuser");
            PasswordCredential credential = new PasswordCredential("cn=administrator", "eimadmin".toCharArray());
            credential.setManagedConnectionFactory(m);
            subject.getPrivateCredentials().add(credential);
            return m.createManagedConnection(subject, info).getConnection(subject, info);
        };
        OrderEntryTest.start("eis/IdentityToken", adapter.createConnectionFactory(container), "WDT_USESSO", "true",
            "WDT_PASSWORD", "WRONG");
        has(new OrderEntryTest.Browser().order("00001"), "Harbor Supply Co.");
    }
}
