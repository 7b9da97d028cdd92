/*
 * Client side of a Binder interface that returns an ID string for an app. The asInterface method
 * hands back the local object when this process implements it, or else wraps the binder in Proxy,
 * whose getOpenId marshals the call across processes.
 */
package com.valsavia.dtxiaoting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    abstract class Stub extends Binder implements IOpenId {

        public static IOpenId asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the one written as the interface token in getOpenId.
            IInterface iInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenId) {
                return (IOpenId) iInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy implements IOpenId {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the token and the three strings in order, sends them as the first transaction
             * and reads one string back. readException rethrows any error from the remote side.
             * Both parcels are recycled in finally, even on failure.
             */
            public String getOpenId(String appid, String pkgName, String sign) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(appid);
                    data.writeString(pkgName);
                    data.writeString(sign);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
