// Stand-in for a storage upload task (it would talk to the cloud storage service); a type only.
package com.google.firebase.storage;

public class UploadTask {
}
