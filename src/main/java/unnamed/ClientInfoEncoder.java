/*
 * Writes a ClientInfo's four fields into an EncoderContext, each under a fixed descriptor. The
 * static block builds the descriptors once. It pairs the names window, logSourceMetrics,
 * globalMetrics and appNamespace with ProtoTag numbers 1 to 4, keyed under ProtoField.class.
 * encode then adds the fields in that tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientInfoEncoder implements DataEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final Logger2 windowDescriptor;
    public static final Logger2 logSourceMetricsDescriptor;
    public static final Logger2 globalMetricsDescriptor;
    public static final Logger2 appNamespaceDescriptor;

    static {
        HashMap hashMap = StringFormatter3.mapOf(ProtoField.class, new ProtoTag(1));
        windowDescriptor = new Logger2("window", StringFormatter3.propertiesOf(hashMap));
        HashMap hashMap2 = StringFormatter3.mapOf(ProtoField.class, new ProtoTag(2));
        logSourceMetricsDescriptor = new Logger2("logSourceMetrics", StringFormatter3.propertiesOf(hashMap2));
        HashMap hashMap3 = StringFormatter3.mapOf(ProtoField.class, new ProtoTag(3));
        globalMetricsDescriptor = new Logger2("globalMetrics", StringFormatter3.propertiesOf(hashMap3));
        HashMap hashMap4 = StringFormatter3.mapOf(ProtoField.class, new ProtoTag(4));
        appNamespaceDescriptor = new Logger2("appNamespace", StringFormatter3.propertiesOf(hashMap4));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types. Null field values
        // are handed to the context unchanged.
        ClientInfo clientInfo = (ClientInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(windowDescriptor, clientInfo.window);
        context.add(logSourceMetricsDescriptor, clientInfo.logSourceMetrics);
        context.add(globalMetricsDescriptor, clientInfo.globalMetrics);
        context.add(appNamespaceDescriptor, clientInfo.appNamespace);
    }
}
