/*
 * Client-side binder proxy that turns each method call into one synchronous transaction on the
 * held binder. Every method first writes the RemoteInterface descriptor token, then its arguments
 * in a fixed order, and sends them under its own transaction code. It then rethrows any exception
 * reported in the reply and decodes a single int, which startSession returns as is and the others
 * read as a flag, with non-zero meaning true. Both parcels are recycled in finally, so they are
 * released even when the transaction throws.
 */
package app.remote;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.SessionCallback;
import support.ParcelHelper;

public final class ServiceProxy implements RemoteInterface {

   /**
    * Must be set before any call, since every method transacts on it directly.
    */
   public IBinder binder;

   public final int startSession(SessionCallback callback, String value, Bundle extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
         data.writeStrongInterface(callback);
         data.writeString(value);
         // The argument order must match what the remote side reads: token, callback, string, then
         // extras.
         ParcelHelper.writeTypedObject(data, extras);
         // Flag 0 makes the call blocking, so the reply is filled before transact returns.
         binder.transact(8, data, reply, 0);
         // The reply starts with the remote exception status, so this must run before the result
         // is read.
         reply.readException();
         return reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   public final boolean sendUriWithExtras(SessionCallback callback, Uri uri, Bundle extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
         data.writeStrongInterface(callback);
         ParcelHelper.writeTypedObject(data, uri);
         ParcelHelper.writeTypedObject(data, extras);
         binder.transact(11, data, reply, 0);
         reply.readException();
         return reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   public final boolean checkSession(SessionCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
         data.writeStrongInterface(callback);
         binder.transact(3, data, reply, 0);
         reply.readException();
         return reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   public final boolean isReady() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
         // Writes a fixed 0L as the only argument, so the remote side must read a long here.
         data.writeLong(0L);
         this.binder.transact(2, data, reply, 0);
         reply.readException();
         return reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   public final boolean notifyUri(SessionCallback callback, Uri uri) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
         data.writeStrongInterface(callback);
         ParcelHelper.writeTypedObject(data, uri);
         binder.transact(7, data, reply, 0);
         reply.readException();
         return reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }
}
