/*
 * Maps the OrganizationEventOccurrence model onto a row of a native Realm table and carries every
 * operation that moves such rows in or out of a realm. The instance side reads and writes a field
 * straight on the row, using column keys held in a ColumnInfo and the realm and row held in
 * proxyState. A thread-local object context must be set before a proxy is built and cleared
 * afterwards, because the constructor depends on realm$injectObjectContext having read it. The
 * static side builds the expected schema, imports JSON, copies or updates objects from memory into
 * the realm, inserts them without building proxies, and detaches managed objects into plain
 * copies. Most of these paths share an identity cache, so each source object is handled once per
 * operation and link cycles come back to the same row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.Badge;
import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.Countdown;
import se.elderel.android.domain.event.OrganizationEvent;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

/**
 * An instance stands for one row of the OrganizationEventOccurrence table. Its getters read the
 * row on each call, so they always show the realm's current data, not a value kept in Java memory.
 * The plain, unmanaged model objects are what the static import and copy methods read from.
 */
@SuppressWarnings("all")
public class se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy extends OrganizationEventOccurrence
    implements RealmObjectProxy, se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface {

    /**
     * Holds the 21 column keys of the table, each resolved by name from the schema. With these,
     * the accessors can address a column by a long instead of looking up a name on every call. A
     * single ColumnInfo instance is shared by every proxy of this table that the context hands
     * out.
     */
    static final class OrganizationEventOccurrenceColumnInfo extends ColumnInfo {
        long idColKey;
        long datePeriodColKey;
        long locationColKey;
        long addressColKey;
        long bouncerColKey;
        long organizationEventColKey;
        long formattedStartDayColKey;
        long formattedStartDayTimeColKey;
        long formattedTimeColKey;
        long formattedStartMonthAndYearColKey;
        long datePassedColKey;
        long addressLinkColKey;
        long ticketSaleClosedColKey;
        long ticketSaleOpeningSoonColKey;
        long ticketSaleStartDateColKey;
        long showMessageColKey;
        long messageTextColKey;
        long badgeColKey;
        long countdownColKey;
        long organizationNameColKey;
        long deepLinkColKey;

        /**
         * The 21 passed to super equals the number of addColumnDetails calls below and the number
         * of properties declared in createExpectedObjectSchemaInfo. A new field needs a key here,
         * a line in copy and a property in the schema, all kept in the same order.
         */
        OrganizationEventOccurrenceColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            // Looks up the table by the same internal name that
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName return, so renaming the
            // Java class alone does not change which table is used.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrganizationEventOccurrence");
            // Each call maps a Java field name to a stored column name and returns that column's
            // key. For all 21 columns the two names are the same string.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.datePeriodColKey = addColumnDetails("datePeriod", "datePeriod", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.bouncerColKey = addColumnDetails("bouncer", "bouncer", objectSchemaInfo);
            this.organizationEventColKey = addColumnDetails("organizationEvent", "organizationEvent", objectSchemaInfo);
            this.formattedStartDayColKey = addColumnDetails("formattedStartDay", "formattedStartDay", objectSchemaInfo);
            this.formattedStartDayTimeColKey = addColumnDetails("formattedStartDayTime", "formattedStartDayTime", objectSchemaInfo);
            this.formattedTimeColKey = addColumnDetails("formattedTime", "formattedTime", objectSchemaInfo);
            this.formattedStartMonthAndYearColKey = addColumnDetails("formattedStartMonthAndYear", "formattedStartMonthAndYear", objectSchemaInfo);
            this.datePassedColKey = addColumnDetails("datePassed", "datePassed", objectSchemaInfo);
            this.addressLinkColKey = addColumnDetails("addressLink", "addressLink", objectSchemaInfo);
            this.ticketSaleClosedColKey = addColumnDetails("ticketSaleClosed", "ticketSaleClosed", objectSchemaInfo);
            this.ticketSaleOpeningSoonColKey = addColumnDetails("ticketSaleOpeningSoon", "ticketSaleOpeningSoon", objectSchemaInfo);
            this.ticketSaleStartDateColKey = addColumnDetails("ticketSaleStartDate", "ticketSaleStartDate", objectSchemaInfo);
            this.showMessageColKey = addColumnDetails("showMessage", "showMessage", objectSchemaInfo);
            this.messageTextColKey = addColumnDetails("messageText", "messageText", objectSchemaInfo);
            this.badgeColKey = addColumnDetails("badge", "badge", objectSchemaInfo);
            this.countdownColKey = addColumnDetails("countdown", "countdown", objectSchemaInfo);
            this.organizationNameColKey = addColumnDetails("organizationName", "organizationName", objectSchemaInfo);
            this.deepLinkColKey = addColumnDetails("deepLink", "deepLink", objectSchemaInfo);
        }

        /**
         * The base constructor records the mutable flag from src. Then copy fills in all 21 keys,
         * so the new instance addresses exactly the same columns as src.
         */
        OrganizationEventOccurrenceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Delegates to the copy constructor, so the copy gets its own key fields and the given
            // mutable flag.
            return new OrganizationEventOccurrenceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume ColumnInfo objects of this model. A ColumnInfo of another model
            // class here would throw ClassCastException.
            final OrganizationEventOccurrenceColumnInfo src = (OrganizationEventOccurrenceColumnInfo) rawSrc;
            final OrganizationEventOccurrenceColumnInfo dst = (OrganizationEventOccurrenceColumnInfo) rawDst;
            // Every key field must be listed here. A key left out keeps its default of 0 in the
            // copy, and the accessors for that field would then address whatever column has key 0.
            dst.idColKey = src.idColKey;
            dst.datePeriodColKey = src.datePeriodColKey;
            dst.locationColKey = src.locationColKey;
            dst.addressColKey = src.addressColKey;
            dst.bouncerColKey = src.bouncerColKey;
            dst.organizationEventColKey = src.organizationEventColKey;
            dst.formattedStartDayColKey = src.formattedStartDayColKey;
            dst.formattedStartDayTimeColKey = src.formattedStartDayTimeColKey;
            dst.formattedTimeColKey = src.formattedTimeColKey;
            dst.formattedStartMonthAndYearColKey = src.formattedStartMonthAndYearColKey;
            dst.datePassedColKey = src.datePassedColKey;
            dst.addressLinkColKey = src.addressLinkColKey;
            dst.ticketSaleClosedColKey = src.ticketSaleClosedColKey;
            dst.ticketSaleOpeningSoonColKey = src.ticketSaleOpeningSoonColKey;
            dst.ticketSaleStartDateColKey = src.ticketSaleStartDateColKey;
            dst.showMessageColKey = src.showMessageColKey;
            dst.messageTextColKey = src.messageTextColKey;
            dst.badgeColKey = src.badgeColKey;
            dst.countdownColKey = src.countdownColKey;
            dst.organizationNameColKey = src.organizationNameColKey;
            dst.deepLinkColKey = src.deepLinkColKey;
        }
    }

    /**
     * Gives the table's internal name as a constant for code that refers to this model by string,
     * not by class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrganizationEventOccurrence";
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo. Every call to
     * getExpectedObjectSchemaInfo returns this same description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the thread-local context. Every accessor
     * reads a key from it, so a proxy that was never injected fails on first use.
     */
    private OrganizationEventOccurrenceColumnInfo columnInfo;
    /**
     * Holds this object's realm and row, plus the accept-default-value flag and excluded field
     * names used during construction. A non-null value also marks injection as done.
     */
    private ProxyState<OrganizationEventOccurrence> proxyState;

    /**
     * This body dereferences proxyState, which only realm$injectObjectContext assigns, so
     * injection must already have run or construction throws NullPointerException. Once
     * construction is finished, setters no longer take their under-construction branch and write
     * to the row through the normal path.
     */
    se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once. A second call keeps the first realm and row and does not read
        // the context again, which may have been cleared or reused for another object by then.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, createOrUpdateUsingJsonObject and
        // copyOrUpdate fill with objectContext.set just before calling the constructor. Each of
        // them clears it once the constructor has returned.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrganizationEventOccurrenceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrganizationEventOccurrence>(this);
        // Realm and row are taken from the context as they are. The proxy keeps them for life and
        // has no way to move to another row.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is under construction, such
        // as field initializers, write to the row or are dropped. The paths in this file that set
        // the context pass false, so for them construction never overwrites stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose setters must leave the link alone during construction.
        // createOrUpdateUsingJsonObject passes the links found in the JSON through
        // createObjectInternal, and those links are set later.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Like every getter here, it first checks that the realm is usable, then reads the row. A
     * closed realm therefore fails here rather than returning stale data.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int to match the field type. Values stored
        // through this class come from an int, so for them nothing is lost.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The id is fixed from the moment the row exists, because every creation path in this file
     * sets it when the row is made.
     */
    @Override
    public void realmSet$id(int value) {
        // Inside construction the call returns before any write, whatever value is passed. Outside
        // construction it always reaches the exception below after the validity check, even when
        // the value equals the current id.
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id' is not used.
            return;
        }
        // This is a primary key field - the field cannot be changed after the object is managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the stored column is null, which the schema allows because every string
     * property is declared nullable.
     */
    @Override
    public String realmGet$datePeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.datePeriodColKey);
    }

    /**
     * This shape repeats in every string setter. It has a construction branch that writes through
     * the Table with the row's object key, and a normal branch that writes through the Row after a
     * validity check.
     */
    @Override
    public void realmSet$datePeriod(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context rejected default values, a field initializer's value is dropped.
            // The paths in this file that set the context reject them, so a constructor default
            // cannot overwrite the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true flag passed to the Table marks this write as a default value
                // rather than a normal assignment. The normal branch below has no such flag.
                row.getTable().setNull(columnInfo.datePeriodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.datePeriodColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the validity check comes first, so writing through a closed realm
        // or from the wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Null goes through setNull, and only a non-null value reaches setString. Every nullable
        // string setter in this class splits the two cases this way.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.datePeriodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.datePeriodColKey, value);
        }
    }

    /**
     * Like the other string getters, it reads the live row each time. Two calls can return
     * different values if the row is changed between them.
     */
    @Override
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationColKey);
    }

    /**
     * Same pattern as the datePeriod setter, with the location column key. JSON import calls it
     * with null when the JSON holds an explicit null.
     */
    @Override
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row was already supplied by the context, and its object key identifies the row
            // inside the table for the Table-level write below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.locationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.locationColKey, value);
        }
    }

    /**
     * A plain read of the address column. It returns null when the column is null, and never an
     * empty string in its place.
     */
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    /**
     * Same two-branch setter as for the other strings. Only the column key differs, so a new
     * string field can follow this shape.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
        }
    }

    /**
     * A null link returns null without touching the target table. Otherwise the linked object key
     * is looked up in the Bouncer table and wrapped as a Bouncer object, with default values off
     * and no excluded fields.
     */
    @Override
    public Bouncer realmGet$bouncer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bouncerColKey)) {
            return null;
        }
        // The false argument turns off default values for the proxy built for the linked row, so
        // reading a link never writes to the Bouncer row.
        return proxyState.getRealm$realm().get(Bouncer.class, proxyState.getRow$realm().getLink(columnInfo.bouncerColKey), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm here because copyToRealm, used for unmanaged defaults, is called
     * on that type.
     */
    @Override
    public void realmSet$bouncer(Bouncer value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A link in the excluded list is left alone during construction. The caller sets it
            // later from JSON, so a default Bouncer from a field initializer is never created for
            // it.
            if (proxyState.getExcludeFields$realm().contains("bouncer")) {
                return;
            }
            // An unmanaged default value has no row yet, so it is first copied into the realm. The
            // link can hold only the object key of a row that already exists.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link. The Bouncer row it pointed to stays in its table,
                // since only the link column is reset.
                row.nullifyLink(columnInfo.bouncerColKey);
            } else {
                // checkValidObject runs before the value's row key is read, so a value that fails
                // that check never reaches setLink.
                proxyState.checkValidObject(value);
                // The value is cast to RealmObjectProxy to reach its row. The link stores that
                // row's object key in this row's bouncer column, with true marking a default
                // write.
                row.getTable().setLink(columnInfo.bouncerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction a managed value is linked directly. An unmanaged Bouncer is not
        // copied on this path, unlike in the construction branch.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bouncerColKey);
        } else {
            proxyState.checkValidObject(value);
            // Stores the object key of the value's own row. Both objects then point at shared
            // data: changing the Bouncer later is seen through this link.
            proxyState.getRow$realm().setLink(columnInfo.bouncerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same link read as for bouncer, aimed at the OrganizationEvent table. A null link yields null
     * and no lookup.
     */
    @Override
    public OrganizationEvent realmGet$organizationEvent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.organizationEventColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrganizationEvent.class, proxyState.getRow$realm().getLink(columnInfo.organizationEventColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as the bouncer setter, with the organizationEvent column and the
     * excluded-field name organizationEvent.
     */
    @Override
    public void realmSet$organizationEvent(OrganizationEvent value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded-field name must match the JSON key checked in
            // createOrUpdateUsingJsonObject, which adds the same string.
            if (proxyState.getExcludeFields$realm().contains("organizationEvent")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Unlike the Bouncer, Badge and Countdown setters, which call copyToRealm, this
                // one calls copyToRealmOrUpdate. An unmanaged default OrganizationEvent whose key
                // already exists therefore updates that row instead of adding one.
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.organizationEventColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.organizationEventColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // The normal write path for this link. Null clears the column, and any other value must be
        // a managed object that passes checkValidObject before its key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.organizationEventColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.organizationEventColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * The getter reads the column in the current row every time; nothing is cached on the proxy
     * between calls.
     */
    @Override
    public String realmGet$formattedStartDay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formattedStartDayColKey);
    }

    /**
     * The same two-branch string setter as above. During construction, a rejected default makes
     * the call return without any write.
     */
    @Override
    public void realmSet$formattedStartDay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedStartDayColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.formattedStartDayColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedStartDayColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formattedStartDayColKey, value);
        }
    }

    /**
     * Returns the stored string or null. Calling this on a proxy of a deleted row or a closed
     * realm fails at the validity check.
     */
    @Override
    public String realmGet$formattedStartDayTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formattedStartDayTimeColKey);
    }

    /**
     * Follows the string setter pattern. During construction it writes only when defaults are
     * accepted, and otherwise through the Row after the check.
     */
    @Override
    public void realmSet$formattedStartDayTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedStartDayTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.formattedStartDayTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedStartDayTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formattedStartDayTimeColKey, value);
        }
    }

    /**
     * A direct read of the formattedTime column through the key held in columnInfo.
     */
    @Override
    public String realmGet$formattedTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formattedTimeColKey);
    }

    /**
     * Same pattern as the other string setters. A null value clears the column instead of storing
     * an empty string.
     */
    @Override
    public void realmSet$formattedTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.formattedTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formattedTimeColKey, value);
        }
    }

    /**
     * Reads the formattedStartMonthAndYear column of the current row, or null if the column is
     * null.
     */
    @Override
    public String realmGet$formattedStartMonthAndYear() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formattedStartMonthAndYearColKey);
    }

    /**
     * The last of the formatted-string setters, in the same form as the others.
     */
    @Override
    public void realmSet$formattedStartMonthAndYear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedStartMonthAndYearColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.formattedStartMonthAndYearColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedStartMonthAndYearColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formattedStartMonthAndYearColKey, value);
        }
    }

    /**
     * Boolean columns are declared required in the schema, so the getter always returns true or
     * false, never null.
     */
    @Override
    public boolean realmGet$datePassed() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to boolean has no effect; Row.getBoolean already returns the primitive.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.datePassedColKey);
    }

    /**
     * Boolean setters have no null branch, because the parameter is a primitive. Otherwise they
     * follow the same construction gate as the string setters.
     */
    @Override
    public void realmSet$datePassed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the value is written with the default flag true, but only when
            // defaults were accepted. With the flag off, a field initializer such as datePassed =
            // true would be dropped.
            row.getTable().setBoolean(columnInfo.datePassedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.datePassedColKey, value);
    }

    /**
     * Reads the addressLink column of the current row, giving null when it is null.
     */
    @Override
    public String realmGet$addressLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressLinkColKey);
    }

    /**
     * Same string setter pattern. Null clears the column, and any other string replaces the stored
     * value as it is.
     */
    @Override
    public void realmSet$addressLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressLinkColKey, value);
        }
    }

    /**
     * The getter reads a required boolean column, so the result is always a plain true or false.
     */
    @Override
    public boolean realmGet$ticketSaleClosed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ticketSaleClosedColKey);
    }

    /**
     * Same as the datePassed setter, writing the ticketSaleClosed column.
     */
    @Override
    public void realmSet$ticketSaleClosed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ticketSaleClosedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ticketSaleClosedColKey, value);
    }

    /**
     * Reads the ticketSaleOpeningSoon column. It is independent of ticketSaleClosed, and nothing
     * here keeps the two flags consistent with each other.
     */
    @Override
    public boolean realmGet$ticketSaleOpeningSoon() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ticketSaleOpeningSoonColKey);
    }

    /**
     * Same boolean setter shape, writing the ticketSaleOpeningSoon column.
     */
    @Override
    public void realmSet$ticketSaleOpeningSoon(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ticketSaleOpeningSoonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ticketSaleOpeningSoonColKey, value);
    }

    /**
     * ticketSaleStartDate is stored as a nullable string, not as a date column, so it is returned
     * exactly as it was written.
     */
    @Override
    public String realmGet$ticketSaleStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketSaleStartDateColKey);
    }

    /**
     * Writes the string as given, with no parsing or format check, following the usual string
     * setter shape.
     */
    @Override
    public void realmSet$ticketSaleStartDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketSaleStartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ticketSaleStartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketSaleStartDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ticketSaleStartDateColKey, value);
        }
    }

    /**
     * Reads the required showMessage boolean column.
     */
    @Override
    public boolean realmGet$showMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showMessageColKey);
    }

    /**
     * Same boolean setter shape for showMessage. Nothing here ties it to whether messageText is
     * null.
     */
    @Override
    public void realmSet$showMessage(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showMessageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showMessageColKey, value);
    }

    /**
     * Reads the messageText column, or null. A null result is independent of the showMessage
     * value.
     */
    @Override
    public String realmGet$messageText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageTextColKey);
    }

    /**
     * Same string setter pattern for messageText.
     */
    @Override
    public void realmSet$messageText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.messageTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageTextColKey, value);
        }
    }

    /**
     * Link read for the Badge table. It returns null when no badge is linked, and otherwise a
     * Badge object for the linked row.
     */
    @Override
    public Badge realmGet$badge() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.badgeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Badge.class, proxyState.getRow$realm().getLink(columnInfo.badgeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as the bouncer setter. During construction an unmanaged default Badge is
     * copied with copyToRealm before linking.
     */
    @Override
    public void realmSet$badge(Badge value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The badge link is left alone during construction when the JSON import will set it,
            // matching the string added to excludeFields there.
            if (proxyState.getExcludeFields$realm().contains("badge")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.badgeColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.badgeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.badgeColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.badgeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Link read for the Countdown table, returning null for an empty link.
     */
    @Override
    public Countdown realmGet$countdown() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countdownColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Countdown.class, proxyState.getRow$realm().getLink(columnInfo.countdownColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as the bouncer and badge setters, using the countdown column and copyToRealm
     * for unmanaged defaults.
     */
    @Override
    public void realmSet$countdown(Countdown value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("countdown")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countdownColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.countdownColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countdownColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countdownColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads organizationName from this row's own column. It is not taken from the linked
     * OrganizationEvent.
     */
    @Override
    public String realmGet$organizationName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.organizationNameColKey);
    }

    /**
     * Same string setter pattern. Nothing here ties this value to the linked organizationEvent
     * row.
     */
    @Override
    public void realmSet$organizationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.organizationNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.organizationNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.organizationNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.organizationNameColKey, value);
        }
    }

    /**
     * Reads the deepLink string of the current row, or null.
     */
    @Override
    public String realmGet$deepLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deepLinkColKey);
    }

    /**
     * The last field setter, in the same two-branch string form as the others.
     */
    @Override
    public void realmSet$deepLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deepLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deepLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deepLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deepLinkColKey, value);
        }
    }

    /**
     * Describes the table this class expects. The builder is sized for 21 persisted and 0 computed
     * properties, in the same order as the keys in the ColumnInfo. The three flags after the type
     * are primary key, indexed and required. id is the only primary key and is required, the four
     * booleans are required, the strings are nullable, and links are nullable by nature.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrganizationEventOccurrence", false, 21, 0);
        // id is the only primary key. The lookups in createOrUpdateUsingJsonObject, copyOrUpdate,
        // insert and insertOrUpdate all search this column.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "datePeriod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        // A link property names its target table by internal name. The column holds an object key
        // of a row in that table, or null.
        builder.addPersistedLinkProperty("", "bouncer", RealmFieldType.OBJECT, "Bouncer");
        builder.addPersistedLinkProperty("", "organizationEvent", RealmFieldType.OBJECT, "OrganizationEvent");
        builder.addPersistedProperty("", "formattedStartDay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "formattedStartDayTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "formattedTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "formattedStartMonthAndYear", RealmFieldType.STRING, false, false, false);
        // Declared required, which is why both JSON readers throw on a null datePassed instead of
        // writing null.
        builder.addPersistedProperty("", "datePassed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "addressLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ticketSaleClosed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ticketSaleOpeningSoon", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ticketSaleStartDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "messageText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "badge", RealmFieldType.OBJECT, "Badge");
        builder.addPersistedLinkProperty("", "countdown", RealmFieldType.OBJECT, "Countdown");
        builder.addPersistedProperty("", "organizationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deepLink", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once when the class was initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo whose keys are resolved against the schema it is given.
     */
    public static OrganizationEventOccurrenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrganizationEventOccurrenceColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OrganizationEventOccurrence";
    }

    /**
     * Wraps an existing row in a proxy. The context is set right before the constructor so
     * injection can read realm, row and column info, and cleared right after so the next
     * construction on this thread starts empty.
     */
    static se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false disables default values, so field initializers running in the constructor
        // cannot overwrite data already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), false, Collections.<String> emptyList());
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy obj = new se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * With update true, the JSON id is used to find an existing row, which is then wrapped;
     * otherwise, or when no row is found, a new row keyed by the id is created. Then each property
     * present in the JSON is written through the setters, so absent keys leave the row as it is.
     * Nested objects are imported through their own classes with the same update flag. For
     * example, {"id":7,"location":null} with update true and row 7 present sets location to null
     * and leaves every other column unchanged.
     */
    @SuppressWarnings("cast")
    public static OrganizationEventOccurrence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four link fields that can be added below.
        final List<String> excludeFields = new ArrayList<String>(4);
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OrganizationEventOccurrence.class);
            long pkColumnKey = ((OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // An explicit JSON null id skips the search, leaving rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                // Reads the id as a long for the search. Creation further down reads the same key
                // with getInt.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is wrapped with default values off, so field initializers in
                    // the constructor cannot overwrite stored values. The finally block clears the
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), false, Collections.<String> emptyList());
                    obj = new se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has this id. A new row is then needed.
        if (obj == null) {
            // A link key present in the JSON, even with a null value, is excluded from
            // construction defaults, because the code below sets it. Links missing from the JSON
            // keep whatever the construction gives them.
            if (json.has("bouncer")) {
                excludeFields.add("bouncer");
            }
            if (json.has("organizationEvent")) {
                excludeFields.add("organizationEvent");
            }
            if (json.has("badge")) {
                excludeFields.add("badge");
            }
            if (json.has("countdown")) {
                excludeFields.add("countdown");
            }
            // A new row cannot be made without the id key. A JSON object that lacks it throws
            // IllegalArgumentException before any field is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy) realm.createObjectInternal(OrganizationEventOccurrence.class, null, true, excludeFields);
                } else {
                    // getInt is used here, so an id outside int range fails in org.json instead of
                    // being cut down.
                    obj = (io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy) realm.createObjectInternal(OrganizationEventOccurrence.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on the same setters serve both a found row and a new one. Construction is
        // finished, so every call writes straight to the row.
        final se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface objProxy = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) obj;
        // This pattern repeats for every string key. An absent key is skipped, a JSON null writes
        // null, and any other value is read with getString, which in org.json turns numbers and
        // booleans into their string form.
        if (json.has("datePeriod")) {
            if (json.isNull("datePeriod")) {
                objProxy.realmSet$datePeriod(null);
            } else {
                objProxy.realmSet$datePeriod((String) json.getString("datePeriod"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        // A non-null bouncer object is imported first through its own proxy class, passing the
        // same update flag. The managed result is what gets linked.
        if (json.has("bouncer")) {
            if (json.isNull("bouncer")) {
                objProxy.realmSet$bouncer(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object, for example
                // a string. Fields set above stay written.
                Bouncer bouncerObj = se_elderel_android_domain_BouncerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bouncer"), update);
                objProxy.realmSet$bouncer(bouncerObj);
            }
        }
        if (json.has("organizationEvent")) {
            if (json.isNull("organizationEvent")) {
                objProxy.realmSet$organizationEvent(null);
            } else {
                // The nested event import uses the same update flag, so with update true an
                // existing event with the same key is updated through that class.
                OrganizationEvent organizationEventObj = se_elderel_android_domain_event_OrganizationEventRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("organizationEvent"), update);
                objProxy.realmSet$organizationEvent(organizationEventObj);
            }
        }
        if (json.has("formattedStartDay")) {
            if (json.isNull("formattedStartDay")) {
                objProxy.realmSet$formattedStartDay(null);
            } else {
                objProxy.realmSet$formattedStartDay((String) json.getString("formattedStartDay"));
            }
        }
        if (json.has("formattedStartDayTime")) {
            if (json.isNull("formattedStartDayTime")) {
                objProxy.realmSet$formattedStartDayTime(null);
            } else {
                objProxy.realmSet$formattedStartDayTime((String) json.getString("formattedStartDayTime"));
            }
        }
        if (json.has("formattedTime")) {
            if (json.isNull("formattedTime")) {
                objProxy.realmSet$formattedTime(null);
            } else {
                objProxy.realmSet$formattedTime((String) json.getString("formattedTime"));
            }
        }
        if (json.has("formattedStartMonthAndYear")) {
            if (json.isNull("formattedStartMonthAndYear")) {
                objProxy.realmSet$formattedStartMonthAndYear(null);
            } else {
                objProxy.realmSet$formattedStartMonthAndYear((String) json.getString("formattedStartMonthAndYear"));
            }
        }
        // Booleans are non-nullable, so a JSON null throws IllegalArgumentException. Fields
        // handled earlier in this method have already been written to the row by then and are not
        // undone here.
        if (json.has("datePassed")) {
            if (json.isNull("datePassed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'datePassed' to null.");
            } else {
                // org.json getBoolean also accepts the strings true and false, in any case. Any
                // other value throws JSONException.
                objProxy.realmSet$datePassed((boolean) json.getBoolean("datePassed"));
            }
        }
        if (json.has("addressLink")) {
            if (json.isNull("addressLink")) {
                objProxy.realmSet$addressLink(null);
            } else {
                objProxy.realmSet$addressLink((String) json.getString("addressLink"));
            }
        }
        // Same required-boolean rule as datePassed: a null value stops the import with an
        // exception.
        if (json.has("ticketSaleClosed")) {
            if (json.isNull("ticketSaleClosed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSaleClosed' to null.");
            } else {
                objProxy.realmSet$ticketSaleClosed((boolean) json.getBoolean("ticketSaleClosed"));
            }
        }
        if (json.has("ticketSaleOpeningSoon")) {
            if (json.isNull("ticketSaleOpeningSoon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSaleOpeningSoon' to null.");
            } else {
                objProxy.realmSet$ticketSaleOpeningSoon((boolean) json.getBoolean("ticketSaleOpeningSoon"));
            }
        }
        if (json.has("ticketSaleStartDate")) {
            if (json.isNull("ticketSaleStartDate")) {
                objProxy.realmSet$ticketSaleStartDate(null);
            } else {
                objProxy.realmSet$ticketSaleStartDate((String) json.getString("ticketSaleStartDate"));
            }
        }
        // showMessage is required like the other booleans, so a JSON null is rejected here.
        if (json.has("showMessage")) {
            if (json.isNull("showMessage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showMessage' to null.");
            } else {
                objProxy.realmSet$showMessage((boolean) json.getBoolean("showMessage"));
            }
        }
        if (json.has("messageText")) {
            if (json.isNull("messageText")) {
                objProxy.realmSet$messageText(null);
            } else {
                objProxy.realmSet$messageText((String) json.getString("messageText"));
            }
        }
        // A non-null badge is imported through Badge's own proxy class and then linked; null
        // clears the link.
        if (json.has("badge")) {
            if (json.isNull("badge")) {
                objProxy.realmSet$badge(null);
            } else {
                Badge badgeObj = se_elderel_android_domain_BadgeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("badge"), update);
                objProxy.realmSet$badge(badgeObj);
            }
        }
        // Same nested-object handling for countdown, with the update flag passed on.
        if (json.has("countdown")) {
            if (json.isNull("countdown")) {
                objProxy.realmSet$countdown(null);
            } else {
                Countdown countdownObj = se_elderel_android_domain_CountdownRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("countdown"), update);
                objProxy.realmSet$countdown(countdownObj);
            }
        }
        if (json.has("organizationName")) {
            if (json.isNull("organizationName")) {
                objProxy.realmSet$organizationName(null);
            } else {
                objProxy.realmSet$organizationName((String) json.getString("organizationName"));
            }
        }
        if (json.has("deepLink")) {
            if (json.isNull("deepLink")) {
                objProxy.realmSet$deepLink(null);
            } else {
                objProxy.realmSet$deepLink((String) json.getString("deepLink"));
            }
        }
        // Returns the proxy of the row that was written, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged OrganizationEventOccurrence, then
     * hands it to copyToRealmOrUpdate. A row with the same id is updated; otherwise a row is
     * created. The id may appear at any position among the keys, because its presence is checked
     * only after the whole object has been read. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static OrganizationEventOccurrence createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object itself is unmanaged and reaches the realm only through the final
        // copyToRealmOrUpdate. Nested objects, though, are written by their own proxy classes as
        // soon as they are read.
        final OrganizationEventOccurrence obj = new OrganizationEventOccurrence();
        final se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface objProxy = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the exception is thrown. The import
                // still ends with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a number that cannot be
                    // represented as an int exactly, such as 3000000000 or 1.5.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after the id was read successfully. A null id has already thrown above,
                // so it never sets this flag.
                jsonHasPrimaryKey = true;
            } else if (name.equals("datePeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$datePeriod(null);
                } else {
                    // nextString also accepts a number token and returns its text. A boolean or an
                    // object in this position throws IllegalStateException.
                    objProxy.realmSet$datePeriod((String) reader.nextString());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    objProxy.realmSet$location((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("bouncer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bouncer(null);
                } else {
                    // The nested call consumes the whole nested object. The reader is then left at
                    // the next key of this object.
                    Bouncer bouncerObj = se_elderel_android_domain_BouncerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$bouncer(bouncerObj);
                }
            } else if (name.equals("organizationEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organizationEvent(null);
                } else {
                    OrganizationEvent organizationEventObj = se_elderel_android_domain_event_OrganizationEventRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$organizationEvent(organizationEventObj);
                }
            } else if (name.equals("formattedStartDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$formattedStartDay(null);
                } else {
                    objProxy.realmSet$formattedStartDay((String) reader.nextString());
                }
            } else if (name.equals("formattedStartDayTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$formattedStartDayTime(null);
                } else {
                    objProxy.realmSet$formattedStartDayTime((String) reader.nextString());
                }
            } else if (name.equals("formattedTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$formattedTime(null);
                } else {
                    objProxy.realmSet$formattedTime((String) reader.nextString());
                }
            } else if (name.equals("formattedStartMonthAndYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$formattedStartMonthAndYear(null);
                } else {
                    objProxy.realmSet$formattedStartMonthAndYear((String) reader.nextString());
                }
            } else if (name.equals("datePassed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'datePassed' to null.");
                } else {
                    // nextBoolean needs a real JSON boolean token. Unlike org.json, the string
                    // "true" is rejected with IllegalStateException.
                    objProxy.realmSet$datePassed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("addressLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addressLink(null);
                } else {
                    objProxy.realmSet$addressLink((String) reader.nextString());
                }
            } else if (name.equals("ticketSaleClosed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSaleClosed' to null.");
                } else {
                    objProxy.realmSet$ticketSaleClosed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ticketSaleOpeningSoon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ticketSaleOpeningSoon' to null.");
                } else {
                    objProxy.realmSet$ticketSaleOpeningSoon((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ticketSaleStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ticketSaleStartDate(null);
                } else {
                    objProxy.realmSet$ticketSaleStartDate((String) reader.nextString());
                }
            } else if (name.equals("showMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showMessage' to null.");
                } else {
                    objProxy.realmSet$showMessage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("messageText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageText(null);
                } else {
                    objProxy.realmSet$messageText((String) reader.nextString());
                }
            } else if (name.equals("badge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$badge(null);
                } else {
                    Badge badgeObj = se_elderel_android_domain_BadgeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$badge(badgeObj);
                }
            } else if (name.equals("countdown")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countdown(null);
                } else {
                    Countdown countdownObj = se_elderel_android_domain_CountdownRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$countdown(countdownObj);
                }
            } else if (name.equals("organizationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organizationName(null);
                } else {
                    objProxy.realmSet$organizationName((String) reader.nextString());
                }
            } else if (name.equals("deepLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deepLink(null);
                } else {
                    objProxy.realmSet$deepLink((String) reader.nextString());
                }
            } else {
                // Any key not named above is skipped together with its whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing id is found only after the whole object, nested objects included, has been
        // read. Those nested objects may already have been written.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is copied with update semantics, so the returned object is the
        // managed one, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Entry point for putting an object from memory into this realm. A managed, non-frozen object
     * already in a realm with this path is returned unchanged, and one from a realm on another
     * thread is rejected. The cache maps source objects to their managed results, so each source
     * is processed once per operation and link cycles end. Depending on update and whether the id
     * is found, the work goes to update or to copy.
     */
    public static OrganizationEventOccurrence copyOrUpdate(Realm realm, OrganizationEventOccurrenceColumnInfo columnInfo, OrganizationEventOccurrence object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object belonging to a realm on another thread cannot be read here, so the
                // copy is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same file, so the object is already stored and is
                // returned unchanged. Objects from a realm with a different path fall through and
                // are copied as data.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so a Bouncer
        // shared by two occurrences is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrganizationEventOccurrence) cachedRealmObject;
        }

        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy realmObject = null;
        // Only an existing row is updated; a missing one is copied, still passing the caller's update flag on.
        boolean canUpdate = update;
        // Example: with update true and a row with id 42 present, a proxy for that row is cached
        // and update rewrites it. With id 42 absent, canUpdate turns false and copy creates the
        // row.
        if (update) {
            Table table = realm.getTable(OrganizationEventOccurrence.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = table.findFirstLong(pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy();
                    // The target is cached before update runs, so a link chain that leads back to
                    // this source resolves to the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The choice is made by canUpdate, while the original update flag still travels into copy
        // for the linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in three steps. First every scalar field goes into one
     * OsObjectBuilder; then the row is created, wrapped and cached; then the links are resolved,
     * each through the cache or the target class's own copyOrUpdate.
     */
    public static OrganizationEventOccurrence copy(Realm realm, OrganizationEventOccurrenceColumnInfo columnInfo, OrganizationEventOccurrence newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrganizationEventOccurrence) cachedRealmObject;
        }

        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface realmObjectSource = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) newObject;

        Table table = realm.getTable(OrganizationEventOccurrence.class);
        // The flags given by the caller are handed to the builder, which uses them when it creates
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // String fields are added even when null, so the new row's column ends up null rather than
        // holding a value from a default.
        builder.addString(columnInfo.datePeriodColKey, realmObjectSource.realmGet$datePeriod());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.formattedStartDayColKey, realmObjectSource.realmGet$formattedStartDay());
        builder.addString(columnInfo.formattedStartDayTimeColKey, realmObjectSource.realmGet$formattedStartDayTime());
        builder.addString(columnInfo.formattedTimeColKey, realmObjectSource.realmGet$formattedTime());
        builder.addString(columnInfo.formattedStartMonthAndYearColKey, realmObjectSource.realmGet$formattedStartMonthAndYear());
        builder.addBoolean(columnInfo.datePassedColKey, realmObjectSource.realmGet$datePassed());
        builder.addString(columnInfo.addressLinkColKey, realmObjectSource.realmGet$addressLink());
        builder.addBoolean(columnInfo.ticketSaleClosedColKey, realmObjectSource.realmGet$ticketSaleClosed());
        builder.addBoolean(columnInfo.ticketSaleOpeningSoonColKey, realmObjectSource.realmGet$ticketSaleOpeningSoon());
        builder.addString(columnInfo.ticketSaleStartDateColKey, realmObjectSource.realmGet$ticketSaleStartDate());
        builder.addBoolean(columnInfo.showMessageColKey, realmObjectSource.realmGet$showMessage());
        builder.addString(columnInfo.messageTextColKey, realmObjectSource.realmGet$messageText());
        builder.addString(columnInfo.organizationNameColKey, realmObjectSource.realmGet$organizationName());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with default values off, so field initializers in the
        // constructor cannot overwrite what the builder wrote.
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Bouncer bouncerObj = realmObjectSource.realmGet$bouncer();
        // A null link is written as null explicitly, so the new row's link is always set from the
        // source, never left from construction.
        if (bouncerObj == null) {
            realmObjectCopy.realmSet$bouncer(null);
        } else {
            // A Bouncer already copied in this operation, for instance one shared with another
            // occurrence, is linked directly without a second copy.
            Bouncer cachebouncer = (Bouncer) cache.get(bouncerObj);
            if (cachebouncer != null) {
                realmObjectCopy.realmSet$bouncer(cachebouncer);
            } else {
                se_elderel_android_domain_BouncerRealmProxy.BouncerColumnInfo bouncerColumnInfo = (se_elderel_android_domain_BouncerRealmProxy.BouncerColumnInfo) realm.getSchema().getColumnInfo(Bouncer.class);
                // Hands the caller's update flag and the same cache to Bouncer's copyOrUpdate, so
                // nested objects follow the same create-or-update choice as this one.
                Bouncer bouncerCopy = se_elderel_android_domain_BouncerRealmProxy.copyOrUpdate(realm, bouncerColumnInfo, bouncerObj, update, cache, flags);
                realmObjectCopy.realmSet$bouncer(bouncerCopy);
            }
        }

        OrganizationEvent organizationEventObj = realmObjectSource.realmGet$organizationEvent();
        if (organizationEventObj == null) {
            realmObjectCopy.realmSet$organizationEvent(null);
        } else {
            OrganizationEvent cacheorganizationEvent = (OrganizationEvent) cache.get(organizationEventObj);
            if (cacheorganizationEvent != null) {
                realmObjectCopy.realmSet$organizationEvent(cacheorganizationEvent);
            } else {
                se_elderel_android_domain_event_OrganizationEventRealmProxy.OrganizationEventColumnInfo organizationEventColumnInfo = (se_elderel_android_domain_event_OrganizationEventRealmProxy.OrganizationEventColumnInfo) realm.getSchema().getColumnInfo(OrganizationEvent.class);
                // The event is copied through its own class with the shared cache, so an event
                // that links back to this occurrence finds the row cached above.
                OrganizationEvent organizationEventCopy = se_elderel_android_domain_event_OrganizationEventRealmProxy.copyOrUpdate(realm, organizationEventColumnInfo, organizationEventObj, update, cache, flags);
                realmObjectCopy.realmSet$organizationEvent(organizationEventCopy);
            }
        }

        Badge badgeObj = realmObjectSource.realmGet$badge();
        if (badgeObj == null) {
            realmObjectCopy.realmSet$badge(null);
        } else {
            Badge cachebadge = (Badge) cache.get(badgeObj);
            if (cachebadge != null) {
                realmObjectCopy.realmSet$badge(cachebadge);
            } else {
                se_elderel_android_domain_BadgeRealmProxy.BadgeColumnInfo badgeColumnInfo = (se_elderel_android_domain_BadgeRealmProxy.BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
                // Same cache-then-copy order for badge, sharing the same cache and flags.
                Badge badgeCopy = se_elderel_android_domain_BadgeRealmProxy.copyOrUpdate(realm, badgeColumnInfo, badgeObj, update, cache, flags);
                realmObjectCopy.realmSet$badge(badgeCopy);
            }
        }

        Countdown countdownObj = realmObjectSource.realmGet$countdown();
        if (countdownObj == null) {
            realmObjectCopy.realmSet$countdown(null);
        } else {
            Countdown cachecountdown = (Countdown) cache.get(countdownObj);
            if (cachecountdown != null) {
                realmObjectCopy.realmSet$countdown(cachecountdown);
            } else {
                se_elderel_android_domain_CountdownRealmProxy.CountdownColumnInfo countdownColumnInfo = (se_elderel_android_domain_CountdownRealmProxy.CountdownColumnInfo) realm.getSchema().getColumnInfo(Countdown.class);
                // Same cache-then-copy order for countdown.
                Countdown countdownCopy = se_elderel_android_domain_CountdownRealmProxy.copyOrUpdate(realm, countdownColumnInfo, countdownObj, update, cache, flags);
                realmObjectCopy.realmSet$countdown(countdownCopy);
            }
        }

        // Returns the proxy of the new row. It is the same object now held in the cache for
        // newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without building proxies and returns the row's
     * object key. A managed object already in this realm just returns its key. A row that already
     * has the same id causes an exception; this method never updates. Null strings and null links
     * are not written, and linked objects are inserted through their own classes unless the cache
     * already holds their keys.
     */
    public static long insert(Realm realm, OrganizationEventOccurrence object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The object is already stored in this realm, so nothing is written and its own row
            // key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && ((BaseRealm) (proxy.realmGet$proxyState().getRealm$realm())).getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrganizationEventOccurrence.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationEventOccurrenceColumnInfo columnInfo = (OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the primary key column. NO_MATCH means no row has this
            // id yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id is an error here. throwDuplicatePrimaryKeyException ends the insert
            // before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a link cycle that comes back to this
        // object finds its row without inserting it again.
        cache.put(object, rowIndex);
        String realmGet$datePeriod = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePeriod();
        // A null string is skipped, leaving the new row's column as it was created; insertOrUpdate
        // writes null instead. The false at the end marks the write as not being a default.
        if (realmGet$datePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datePeriodColKey, rowIndex, realmGet$datePeriod, false);
        }
        String realmGet$location = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
        }
        String realmGet$address = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        }

        Bouncer bouncerObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$bouncer();
        // A null link is skipped, so the new row's link stays empty.
        if (bouncerObj != null) {
            Long cachebouncer = cache.get(bouncerObj);
            if (cachebouncer == null) {
                // The nested insert returns the Bouncer's row key. For a Bouncer already managed
                // in this realm, that is its existing key, and nothing is written.
                cachebouncer = se_elderel_android_domain_BouncerRealmProxy.insert(realm, bouncerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bouncerColKey, rowIndex, cachebouncer, false);
        }

        OrganizationEvent organizationEventObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$organizationEvent();
        if (organizationEventObj != null) {
            Long cacheorganizationEvent = cache.get(organizationEventObj);
            if (cacheorganizationEvent == null) {
                cacheorganizationEvent = se_elderel_android_domain_event_OrganizationEventRealmProxy.insert(realm, organizationEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.organizationEventColKey, rowIndex, cacheorganizationEvent, false);
        }
        String realmGet$formattedStartDay = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDay();
        if (realmGet$formattedStartDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayColKey, rowIndex, realmGet$formattedStartDay, false);
        }
        String realmGet$formattedStartDayTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDayTime();
        if (realmGet$formattedStartDayTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayTimeColKey, rowIndex, realmGet$formattedStartDayTime, false);
        }
        String realmGet$formattedTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedTime();
        if (realmGet$formattedTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedTimeColKey, rowIndex, realmGet$formattedTime, false);
        }
        String realmGet$formattedStartMonthAndYear = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartMonthAndYear();
        if (realmGet$formattedStartMonthAndYear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedStartMonthAndYearColKey, rowIndex, realmGet$formattedStartMonthAndYear, false);
        }
        // Booleans are written unconditionally, since a primitive has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.datePassedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePassed(), false);
        String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$addressLink();
        if (realmGet$addressLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleClosedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleClosed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleOpeningSoonColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleOpeningSoon(), false);
        String realmGet$ticketSaleStartDate = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleStartDate();
        if (realmGet$ticketSaleStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketSaleStartDateColKey, rowIndex, realmGet$ticketSaleStartDate, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showMessageColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$showMessage(), false);
        String realmGet$messageText = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$messageText();
        if (realmGet$messageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTextColKey, rowIndex, realmGet$messageText, false);
        }

        Badge badgeObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$badge();
        if (badgeObj != null) {
            Long cachebadge = cache.get(badgeObj);
            if (cachebadge == null) {
                cachebadge = se_elderel_android_domain_BadgeRealmProxy.insert(realm, badgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.badgeColKey, rowIndex, cachebadge, false);
        }

        Countdown countdownObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$countdown();
        if (countdownObj != null) {
            Long cachecountdown = cache.get(countdownObj);
            if (cachecountdown == null) {
                cachecountdown = se_elderel_android_domain_CountdownRealmProxy.insert(realm, countdownObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countdownColKey, rowIndex, cachecountdown, false);
        }
        String realmGet$organizationName = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$organizationName();
        if (realmGet$organizationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organizationNameColKey, rowIndex, realmGet$organizationName, false);
        }
        String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        }
        // The value returned is the object key that createRowWithPrimaryKey produced, the same
        // value that was put in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are fetched once for
     * all objects. Objects already in the cache are skipped. Managed objects of this realm are
     * only recorded in the cache. A duplicate id throws in the middle of the batch, after the
     * earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrganizationEventOccurrence.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationEventOccurrenceColumnInfo columnInfo = (OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class);
        long pkColumnKey = columnInfo.idColKey;
        OrganizationEventOccurrence object = null;
        while (objects.hasNext()) {
            object = (OrganizationEventOccurrence) objects.next();
            // An object already handled, perhaps as a link target of an earlier object in the
            // batch, is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && ((BaseRealm) (proxy.realmGet$proxyState().getRealm$realm())).getPath().equals(realm.getPath())) {
                    // A managed object of this realm is not written. Its key is cached so later
                    // link targets pointing at it resolve without a write.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
            } else {
                // A second object in the batch with an id already present, even one inserted
                // earlier in this loop, also ends here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields are set, as in the single-object insert, so links from
            // nested inserts back to this object resolve.
            cache.put(object, rowIndex);
            String realmGet$datePeriod = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePeriod();
            if (realmGet$datePeriod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datePeriodColKey, rowIndex, realmGet$datePeriod, false);
            }
            String realmGet$location = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
            }
            String realmGet$address = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            }

            Bouncer bouncerObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$bouncer();
            if (bouncerObj != null) {
                Long cachebouncer = cache.get(bouncerObj);
                if (cachebouncer == null) {
                    // Nested objects are inserted one at a time through Bouncer's single-object
                    // insert, sharing this batch's cache.
                    cachebouncer = se_elderel_android_domain_BouncerRealmProxy.insert(realm, bouncerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bouncerColKey, rowIndex, cachebouncer, false);
            }

            OrganizationEvent organizationEventObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$organizationEvent();
            if (organizationEventObj != null) {
                Long cacheorganizationEvent = cache.get(organizationEventObj);
                if (cacheorganizationEvent == null) {
                    cacheorganizationEvent = se_elderel_android_domain_event_OrganizationEventRealmProxy.insert(realm, organizationEventObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.organizationEventColKey, rowIndex, cacheorganizationEvent, false);
            }
            String realmGet$formattedStartDay = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDay();
            if (realmGet$formattedStartDay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayColKey, rowIndex, realmGet$formattedStartDay, false);
            }
            String realmGet$formattedStartDayTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDayTime();
            if (realmGet$formattedStartDayTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayTimeColKey, rowIndex, realmGet$formattedStartDayTime, false);
            }
            String realmGet$formattedTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedTime();
            if (realmGet$formattedTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedTimeColKey, rowIndex, realmGet$formattedTime, false);
            }
            String realmGet$formattedStartMonthAndYear = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartMonthAndYear();
            if (realmGet$formattedStartMonthAndYear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedStartMonthAndYearColKey, rowIndex, realmGet$formattedStartMonthAndYear, false);
            }
            // Booleans are always written, as in the single-object form.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.datePassedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePassed(), false);
            String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$addressLink();
            if (realmGet$addressLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleClosedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleClosed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleOpeningSoonColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleOpeningSoon(), false);
            String realmGet$ticketSaleStartDate = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleStartDate();
            if (realmGet$ticketSaleStartDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketSaleStartDateColKey, rowIndex, realmGet$ticketSaleStartDate, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showMessageColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$showMessage(), false);
            String realmGet$messageText = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$messageText();
            if (realmGet$messageText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageTextColKey, rowIndex, realmGet$messageText, false);
            }

            Badge badgeObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$badge();
            if (badgeObj != null) {
                Long cachebadge = cache.get(badgeObj);
                if (cachebadge == null) {
                    cachebadge = se_elderel_android_domain_BadgeRealmProxy.insert(realm, badgeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.badgeColKey, rowIndex, cachebadge, false);
            }

            Countdown countdownObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$countdown();
            if (countdownObj != null) {
                Long cachecountdown = cache.get(countdownObj);
                if (cachecountdown == null) {
                    cachecountdown = se_elderel_android_domain_CountdownRealmProxy.insert(realm, countdownObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countdownColKey, rowIndex, cachecountdown, false);
            }
            String realmGet$organizationName = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$organizationName();
            if (realmGet$organizationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.organizationNameColKey, rowIndex, realmGet$organizationName, false);
            }
            String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and every column is
     * overwritten: null strings write null, and null links are cleared. Afterwards the row matches
     * the object exactly. Example: if row 5 holds location "Hall" and the object with id 5 has
     * location null, location is null after the call.
     */
    public static long insertOrUpdate(Realm realm, OrganizationEventOccurrence object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && ((BaseRealm) (proxy.realmGet$proxyState().getRealm$realm())).getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrganizationEventOccurrence.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationEventOccurrenceColumnInfo columnInfo = (OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row. A found id keeps the existing row and causes no
        // exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$datePeriod = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePeriod();
        if (realmGet$datePeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datePeriodColKey, rowIndex, realmGet$datePeriod, false);
        } else {
            // nativeSetNull clears the column. Without this branch, an old value would survive an
            // update to null.
            Table.nativeSetNull(tableNativePtr, columnInfo.datePeriodColKey, rowIndex, false);
        }
        String realmGet$location = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, rowIndex, false);
        }
        String realmGet$address = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }

        Bouncer bouncerObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$bouncer();
        if (bouncerObj != null) {
            Long cachebouncer = cache.get(bouncerObj);
            if (cachebouncer == null) {
                // The nested insertOrUpdate gives the Bouncer the same overwrite behaviour when
                // its own key already exists.
                cachebouncer = se_elderel_android_domain_BouncerRealmProxy.insertOrUpdate(realm, bouncerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bouncerColKey, rowIndex, cachebouncer, false);
        } else {
            // nativeNullifyLink clears only this link column. The row it pointed to stays in its
            // own table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bouncerColKey, rowIndex);
        }

        OrganizationEvent organizationEventObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$organizationEvent();
        if (organizationEventObj != null) {
            Long cacheorganizationEvent = cache.get(organizationEventObj);
            if (cacheorganizationEvent == null) {
                cacheorganizationEvent = se_elderel_android_domain_event_OrganizationEventRealmProxy.insertOrUpdate(realm, organizationEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.organizationEventColKey, rowIndex, cacheorganizationEvent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.organizationEventColKey, rowIndex);
        }
        String realmGet$formattedStartDay = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDay();
        if (realmGet$formattedStartDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayColKey, rowIndex, realmGet$formattedStartDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedStartDayColKey, rowIndex, false);
        }
        String realmGet$formattedStartDayTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDayTime();
        if (realmGet$formattedStartDayTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayTimeColKey, rowIndex, realmGet$formattedStartDayTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedStartDayTimeColKey, rowIndex, false);
        }
        String realmGet$formattedTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedTime();
        if (realmGet$formattedTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedTimeColKey, rowIndex, realmGet$formattedTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedTimeColKey, rowIndex, false);
        }
        String realmGet$formattedStartMonthAndYear = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartMonthAndYear();
        if (realmGet$formattedStartMonthAndYear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedStartMonthAndYearColKey, rowIndex, realmGet$formattedStartMonthAndYear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedStartMonthAndYearColKey, rowIndex, false);
        }
        // Booleans are written every time, so the row's value always matches the object's.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.datePassedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePassed(), false);
        String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$addressLink();
        if (realmGet$addressLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleClosedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleClosed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleOpeningSoonColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleOpeningSoon(), false);
        String realmGet$ticketSaleStartDate = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleStartDate();
        if (realmGet$ticketSaleStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketSaleStartDateColKey, rowIndex, realmGet$ticketSaleStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketSaleStartDateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showMessageColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$showMessage(), false);
        String realmGet$messageText = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$messageText();
        if (realmGet$messageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTextColKey, rowIndex, realmGet$messageText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTextColKey, rowIndex, false);
        }

        Badge badgeObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$badge();
        if (badgeObj != null) {
            Long cachebadge = cache.get(badgeObj);
            if (cachebadge == null) {
                cachebadge = se_elderel_android_domain_BadgeRealmProxy.insertOrUpdate(realm, badgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.badgeColKey, rowIndex, cachebadge, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.badgeColKey, rowIndex);
        }

        Countdown countdownObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$countdown();
        if (countdownObj != null) {
            Long cachecountdown = cache.get(countdownObj);
            if (cachecountdown == null) {
                cachecountdown = se_elderel_android_domain_CountdownRealmProxy.insertOrUpdate(realm, countdownObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countdownColKey, rowIndex, cachecountdown, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countdownColKey, rowIndex);
        }
        String realmGet$organizationName = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$organizationName();
        if (realmGet$organizationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organizationNameColKey, rowIndex, realmGet$organizationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.organizationNameColKey, rowIndex, false);
        }
        String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
        }
        // Returns the key of the row that was updated or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares one table, pointer and column info across the loop,
     * and rows with a known id are overwritten rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrganizationEventOccurrence.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationEventOccurrenceColumnInfo columnInfo = (OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class);
        long pkColumnKey = columnInfo.idColKey;
        OrganizationEventOccurrence object = null;
        while (objects.hasNext()) {
            object = (OrganizationEventOccurrence) objects.next();
            // Objects handled earlier in this batch, directly or as link targets, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && ((BaseRealm) (proxy.realmGet$proxyState().getRealm$realm())).getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded. Its row is not rewritten
                    // from itself.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
            }
            // As in the single-object form, an existing row is reused without an exception.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$datePeriod = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePeriod();
            if (realmGet$datePeriod != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datePeriodColKey, rowIndex, realmGet$datePeriod, false);
            } else {
                // Null strings clear the column, so the row does not keep values from a previous
                // version.
                Table.nativeSetNull(tableNativePtr, columnInfo.datePeriodColKey, rowIndex, false);
            }
            String realmGet$location = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, rowIndex, false);
            }
            String realmGet$address = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
            }

            Bouncer bouncerObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$bouncer();
            if (bouncerObj != null) {
                Long cachebouncer = cache.get(bouncerObj);
                if (cachebouncer == null) {
                    cachebouncer = se_elderel_android_domain_BouncerRealmProxy.insertOrUpdate(realm, bouncerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bouncerColKey, rowIndex, cachebouncer, false);
            } else {
                // A null link clears the column on the reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bouncerColKey, rowIndex);
            }

            OrganizationEvent organizationEventObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$organizationEvent();
            if (organizationEventObj != null) {
                Long cacheorganizationEvent = cache.get(organizationEventObj);
                if (cacheorganizationEvent == null) {
                    cacheorganizationEvent = se_elderel_android_domain_event_OrganizationEventRealmProxy.insertOrUpdate(realm, organizationEventObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.organizationEventColKey, rowIndex, cacheorganizationEvent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.organizationEventColKey, rowIndex);
            }
            String realmGet$formattedStartDay = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDay();
            if (realmGet$formattedStartDay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayColKey, rowIndex, realmGet$formattedStartDay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formattedStartDayColKey, rowIndex, false);
            }
            String realmGet$formattedStartDayTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartDayTime();
            if (realmGet$formattedStartDayTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedStartDayTimeColKey, rowIndex, realmGet$formattedStartDayTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formattedStartDayTimeColKey, rowIndex, false);
            }
            String realmGet$formattedTime = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedTime();
            if (realmGet$formattedTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedTimeColKey, rowIndex, realmGet$formattedTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formattedTimeColKey, rowIndex, false);
            }
            String realmGet$formattedStartMonthAndYear = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$formattedStartMonthAndYear();
            if (realmGet$formattedStartMonthAndYear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formattedStartMonthAndYearColKey, rowIndex, realmGet$formattedStartMonthAndYear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formattedStartMonthAndYearColKey, rowIndex, false);
            }
            // Booleans are written on every pass.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.datePassedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$datePassed(), false);
            String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$addressLink();
            if (realmGet$addressLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleClosedColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleClosed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketSaleOpeningSoonColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleOpeningSoon(), false);
            String realmGet$ticketSaleStartDate = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$ticketSaleStartDate();
            if (realmGet$ticketSaleStartDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketSaleStartDateColKey, rowIndex, realmGet$ticketSaleStartDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketSaleStartDateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showMessageColKey, rowIndex, ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$showMessage(), false);
            String realmGet$messageText = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$messageText();
            if (realmGet$messageText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageTextColKey, rowIndex, realmGet$messageText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageTextColKey, rowIndex, false);
            }

            Badge badgeObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$badge();
            if (badgeObj != null) {
                Long cachebadge = cache.get(badgeObj);
                if (cachebadge == null) {
                    cachebadge = se_elderel_android_domain_BadgeRealmProxy.insertOrUpdate(realm, badgeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.badgeColKey, rowIndex, cachebadge, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.badgeColKey, rowIndex);
            }

            Countdown countdownObj = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) object).realmGet$countdown();
            if (countdownObj != null) {
                Long cachecountdown = cache.get(countdownObj);
                if (cachecountdown == null) {
                    cachecountdown = se_elderel_android_domain_CountdownRealmProxy.insertOrUpdate(realm, countdownObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countdownColKey, rowIndex, cachecountdown, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.countdownColKey, rowIndex);
            }
            String realmGet$organizationName = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$organizationName();
            if (realmGet$organizationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.organizationNameColKey, rowIndex, realmGet$organizationName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.organizationNameColKey, rowIndex, false);
            }
            String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface)object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels.
     * Example: with maxDepth 1 this object is at depth 0, its bouncer at depth 1 is copied, and
     * the bouncer's own links at depth 2 come back null. The cache stores each result with the
     * lowest depth at which it was reached. It returns null for null input or when currentDepth is
     * greater than maxDepth.
     */
    public static OrganizationEventOccurrence createDetachedCopy(OrganizationEventOccurrence realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so with maxDepth 0 links from this object get null, while
        // the object itself still has all its scalar fields.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrganizationEventOccurrence unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrganizationEventOccurrence();
            // Cached before the fields are filled, so a link cycle that returns to this object
            // gets the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier copy made at the same or a lower depth already reached at least as
                // far, so it is reused as it is.
                return (OrganizationEventOccurrence)cachedObject.object;
            }
            // Reached at a lower depth than before, the cached copy is refilled, so its links can
            // now reach deeper, and the lower depth is recorded.
            unmanagedObject = (OrganizationEventOccurrence) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of all unmanaged fields
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface realmSource = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // id is copied to the unmanaged object like any other field. Outside a realm there is no
        // primary key rule to stop it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$datePeriod(realmSource.realmGet$datePeriod());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());

        // Deep copy of bouncer
        unmanagedCopy.realmSet$bouncer(se_elderel_android_domain_BouncerRealmProxy.createDetachedCopy(realmSource.realmGet$bouncer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of organizationEvent
        unmanagedCopy.realmSet$organizationEvent(se_elderel_android_domain_event_OrganizationEventRealmProxy.createDetachedCopy(realmSource.realmGet$organizationEvent(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$formattedStartDay(realmSource.realmGet$formattedStartDay());
        unmanagedCopy.realmSet$formattedStartDayTime(realmSource.realmGet$formattedStartDayTime());
        unmanagedCopy.realmSet$formattedTime(realmSource.realmGet$formattedTime());
        unmanagedCopy.realmSet$formattedStartMonthAndYear(realmSource.realmGet$formattedStartMonthAndYear());
        // Each getter reads the managed row, so the copy holds the values as they were at this
        // moment; later changes to the row do not show in it.
        unmanagedCopy.realmSet$datePassed(realmSource.realmGet$datePassed());
        unmanagedCopy.realmSet$addressLink(realmSource.realmGet$addressLink());
        unmanagedCopy.realmSet$ticketSaleClosed(realmSource.realmGet$ticketSaleClosed());
        unmanagedCopy.realmSet$ticketSaleOpeningSoon(realmSource.realmGet$ticketSaleOpeningSoon());
        unmanagedCopy.realmSet$ticketSaleStartDate(realmSource.realmGet$ticketSaleStartDate());
        unmanagedCopy.realmSet$showMessage(realmSource.realmGet$showMessage());
        unmanagedCopy.realmSet$messageText(realmSource.realmGet$messageText());

        // Deep copy of badge
        unmanagedCopy.realmSet$badge(se_elderel_android_domain_BadgeRealmProxy.createDetachedCopy(realmSource.realmGet$badge(), currentDepth + 1, maxDepth, cache));

        // Deep copy of countdown
        unmanagedCopy.realmSet$countdown(se_elderel_android_domain_CountdownRealmProxy.createDetachedCopy(realmSource.realmGet$countdown(), currentDepth + 1, maxDepth, cache));
        // The remaining strings are copied as plain values; no link following is involved.
        unmanagedCopy.realmSet$organizationName(realmSource.realmGet$organizationName());
        unmanagedCopy.realmSet$deepLink(realmSource.realmGet$deepLink());

        // Returns the filled instance, the same object that was placed in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the row that copyOrUpdate found with newObject's values. Scalars and links are
     * collected in one OsObjectBuilder. A null link writes null, a cached link is reused, and any
     * other link goes through the target class's copyOrUpdate with update true. It returns
     * realmObject, the proxy of the row that was found.
     */
    static OrganizationEventOccurrence update(Realm realm, OrganizationEventOccurrenceColumnInfo columnInfo, OrganizationEventOccurrence realmObject, OrganizationEventOccurrence newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface realmObjectTarget = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) realmObject;
        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface realmObjectSource = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface) newObject;
        Table table = realm.getTable(OrganizationEventOccurrence.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is added as well. It equals the row's stored id, because copyOrUpdate found the row
        // by this value.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.datePeriodColKey, realmObjectSource.realmGet$datePeriod());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());

        Bouncer bouncerObj = realmObjectSource.realmGet$bouncer();
        if (bouncerObj == null) {
            // A null link writes null, so an update clears a link that the source no longer has.
            builder.addNull(columnInfo.bouncerColKey);
        } else {
            Bouncer cachebouncer = (Bouncer) cache.get(bouncerObj);
            if (cachebouncer != null) {
                builder.addObject(columnInfo.bouncerColKey, cachebouncer);
            }
            else {
                // Nested objects always use update true here, whatever flag started the operation,
                // so they are updated when their own keys exist.
                builder.addObject(columnInfo.bouncerColKey, se_elderel_android_domain_BouncerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_BouncerRealmProxy.BouncerColumnInfo) realm.getSchema().getColumnInfo(Bouncer.class), bouncerObj, true, cache, flags));
            }
        }

        OrganizationEvent organizationEventObj = realmObjectSource.realmGet$organizationEvent();
        if (organizationEventObj == null) {
            builder.addNull(columnInfo.organizationEventColKey);
        } else {
            OrganizationEvent cacheorganizationEvent = (OrganizationEvent) cache.get(organizationEventObj);
            if (cacheorganizationEvent != null) {
                builder.addObject(columnInfo.organizationEventColKey, cacheorganizationEvent);
            }
            else {
                // Same handling for the event link. The cache shared with copyOrUpdate resolves a
                // link back to this occurrence to the row cached there.
                builder.addObject(columnInfo.organizationEventColKey, se_elderel_android_domain_event_OrganizationEventRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventRealmProxy.OrganizationEventColumnInfo) realm.getSchema().getColumnInfo(OrganizationEvent.class), organizationEventObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.formattedStartDayColKey, realmObjectSource.realmGet$formattedStartDay());
        builder.addString(columnInfo.formattedStartDayTimeColKey, realmObjectSource.realmGet$formattedStartDayTime());
        builder.addString(columnInfo.formattedTimeColKey, realmObjectSource.realmGet$formattedTime());
        builder.addString(columnInfo.formattedStartMonthAndYearColKey, realmObjectSource.realmGet$formattedStartMonthAndYear());
        builder.addBoolean(columnInfo.datePassedColKey, realmObjectSource.realmGet$datePassed());
        builder.addString(columnInfo.addressLinkColKey, realmObjectSource.realmGet$addressLink());
        builder.addBoolean(columnInfo.ticketSaleClosedColKey, realmObjectSource.realmGet$ticketSaleClosed());
        builder.addBoolean(columnInfo.ticketSaleOpeningSoonColKey, realmObjectSource.realmGet$ticketSaleOpeningSoon());
        builder.addString(columnInfo.ticketSaleStartDateColKey, realmObjectSource.realmGet$ticketSaleStartDate());
        builder.addBoolean(columnInfo.showMessageColKey, realmObjectSource.realmGet$showMessage());
        builder.addString(columnInfo.messageTextColKey, realmObjectSource.realmGet$messageText());

        Badge badgeObj = realmObjectSource.realmGet$badge();
        if (badgeObj == null) {
            builder.addNull(columnInfo.badgeColKey);
        } else {
            Badge cachebadge = (Badge) cache.get(badgeObj);
            if (cachebadge != null) {
                builder.addObject(columnInfo.badgeColKey, cachebadge);
            }
            else {
                // Badge follows the same rule: cached result if present, otherwise copyOrUpdate
                // with update true.
                builder.addObject(columnInfo.badgeColKey, se_elderel_android_domain_BadgeRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_BadgeRealmProxy.BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class), badgeObj, true, cache, flags));
            }
        }

        Countdown countdownObj = realmObjectSource.realmGet$countdown();
        if (countdownObj == null) {
            builder.addNull(columnInfo.countdownColKey);
        } else {
            Countdown cachecountdown = (Countdown) cache.get(countdownObj);
            if (cachecountdown != null) {
                builder.addObject(columnInfo.countdownColKey, cachecountdown);
            }
            else {
                // Countdown is resolved the same way as the other links.
                builder.addObject(columnInfo.countdownColKey, se_elderel_android_domain_CountdownRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_CountdownRealmProxy.CountdownColumnInfo) realm.getSchema().getColumnInfo(Countdown.class), countdownObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.organizationNameColKey, realmObjectSource.realmGet$organizationName());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());
        // All values collected above are applied to this row by this one call.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, not newObject, so the caller receives a managed object.
        return realmObject;
    }

    /**
     * Builds a readable dump of every field. A deleted row or closed realm gives the fixed text
     * below instead of failing in a getter.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            // Returned when the object is not valid, so toString can still be called on it safely.
            return "Invalid object";
        }
        // For id 7 with all strings null, the output begins OrganizationEventOccurrence =
        // proxy[{id:7},{datePeriod:null}, and continues in field order.
        StringBuilder stringBuilder = new StringBuilder("OrganizationEventOccurrence = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datePeriod:");
        stringBuilder.append(realmGet$datePeriod() != null ? realmGet$datePeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bouncer:");
        // Links print only the target type name or null, so printing never walks into linked
        // objects or loops on a cycle.
        stringBuilder.append(realmGet$bouncer() != null ? "Bouncer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationEvent:");
        stringBuilder.append(realmGet$organizationEvent() != null ? "OrganizationEvent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedStartDay:");
        stringBuilder.append(realmGet$formattedStartDay() != null ? realmGet$formattedStartDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedStartDayTime:");
        stringBuilder.append(realmGet$formattedStartDayTime() != null ? realmGet$formattedStartDayTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedTime:");
        stringBuilder.append(realmGet$formattedTime() != null ? realmGet$formattedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedStartMonthAndYear:");
        stringBuilder.append(realmGet$formattedStartMonthAndYear() != null ? realmGet$formattedStartMonthAndYear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datePassed:");
        // Booleans are appended directly, because they can never be null.
        stringBuilder.append(realmGet$datePassed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressLink:");
        stringBuilder.append(realmGet$addressLink() != null ? realmGet$addressLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketSaleClosed:");
        stringBuilder.append(realmGet$ticketSaleClosed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketSaleOpeningSoon:");
        stringBuilder.append(realmGet$ticketSaleOpeningSoon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketSaleStartDate:");
        stringBuilder.append(realmGet$ticketSaleStartDate() != null ? realmGet$ticketSaleStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showMessage:");
        stringBuilder.append(realmGet$showMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageText:");
        stringBuilder.append(realmGet$messageText() != null ? realmGet$messageText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badge:");
        stringBuilder.append(realmGet$badge() != null ? "Badge" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countdown:");
        stringBuilder.append(realmGet$countdown() != null ? "Countdown" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationName:");
        stringBuilder.append(realmGet$organizationName() != null ? realmGet$organizationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deepLink:");
        stringBuilder.append(realmGet$deepLink() != null ? realmGet$deepLink() : "null");
        stringBuilder.append("}");
        // The closing bracket matches the opening proxy[ of the prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null on a proxy that has not been injected yet.
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key. Two proxies for the same row of the same
     * realm file therefore hash alike, in line with what equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // 17 as the seed and 31 as the multiplier follow the common Java recipe for combining
        // several fields into one hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. For key 5 this gives 5; for key
        // 4294967297 (2^32+1) both halves are 1 and the result is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, frozen state, realm
     * version, table and object key. Identity of the Java object is not required.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged OrganizationEventOccurrence never
        // equals a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy aOrganizationEventOccurrence = (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy)o;

        BaseRealm otherRealm = aOrganizationEventOccurrence.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live one never compare equal, even for the same row of the same
        // file.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Even with the same path and frozen state, the two realms must be at the same version.
        // Two frozen snapshots of one row taken at different versions are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aOrganizationEventOccurrence.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Object keys are compared last. Within one table and version they identify the row.
        if (proxyState.getRow$realm().getObjectKey() != aOrganizationEventOccurrence.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
