/*
 * Converts a ProtoContainer into a ContainerProto: it sets the primary id, then builds one
 * ItemProto per container item from its data's type name, kind, payload and item id, and adds them
 * in list order.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ProtoContainerBuilder
{
    public static final int DEFAULT_VERSION;
    static {
        DEFAULT_VERSION = 0;
        Charset.forName("UTF-8");
    }

    public static ContainerProto buildContainer(final ProtoContainer protoContainer) {
        final ProtoBuilder containerBuilder = ContainerProto.newBuilder();
        final int primaryId = protoContainer.getPrimaryId();
        // Each setter on builder.instance comes after copyOnWrite, the protobuf lite-builder step
        // that gives the builder its own mutable message before a change.
        containerBuilder.copyOnWrite();
        ((ContainerProto)containerBuilder.instance).setPrimaryId(primaryId);
        for (final ContainerItem containerItem : (List<ContainerItem>) protoContainer.getItems()) {
            final ProtoBuilder itemBuilder = ItemProto.newBuilder();
            final String typeName = containerItem.getData().getTypeName();
            itemBuilder.copyOnWrite();
            ((ItemProto)itemBuilder.instance).setTypeName(typeName);
            final ItemKind kind = containerItem.getKind();
            itemBuilder.copyOnWrite();
            ((ItemProto)itemBuilder.instance).setKind(kind);
            final ItemPayload payload = containerItem.getPayload();
            itemBuilder.copyOnWrite();
            ((ItemProto)itemBuilder.instance).setPayload(payload);
            final int itemId = containerItem.getItemId();
            itemBuilder.copyOnWrite();
            ((ItemProto)itemBuilder.instance).setItemId(itemId);
            // Each item message is built in full before it is added, and a fresh item builder is
            // made for every item.
            final ItemProto itemProto = (ItemProto)itemBuilder.build();
            containerBuilder.copyOnWrite();
            ((ContainerProto)containerBuilder.instance).addItem(itemProto);
        }
        return (ContainerProto)containerBuilder.build();
    }
}
