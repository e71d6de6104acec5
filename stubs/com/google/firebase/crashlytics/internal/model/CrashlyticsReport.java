// Stand-in for Firebase Crashlytics' CrashlyticsReport model (firebase-crashlytics is not served
// by Maven Central): only the process details of an event's application.
package com.google.firebase.crashlytics.internal.model;

/**
 * ProcessDetails.Builder.build here requires only processName, so an unset pid or importance reads
 * as 0 and an unset defaultProcess as false; the Crashlytics builder fails on any of the four left
 * unset.
 */
public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    private ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
                        this.processName = processName;
                        this.pid = pid;
                        this.importance = importance;
                        this.defaultProcess = defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public int getImportance() {
                        return importance;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            if (processName == null) {
                                throw new NullPointerException("Null processName");
                            }
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        public ProcessDetails build() {
                            if (processName == null) {
                                throw new IllegalStateException("Missing required properties: processName");
                            }
                            return new ProcessDetails(processName, pid, importance, defaultProcess);
                        }
                    }
                }
            }
        }
    }
}
